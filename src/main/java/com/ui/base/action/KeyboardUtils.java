/*
 * Static helpers that fetch the InputMethodManager from a Context and show, hide or toggle the
 * soft keyboard. Each returns at once when the view is null or the service is missing.
 */
package com.ui.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏和切换
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void show(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT requests the keyboard without forcing it, and the view generally needs
            // focus for the request to take effect.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hiding goes by the view's window token, so any view attached to the same window
            // works.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggle(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Toggling uses the view only for the null check and flips the keyboard for whatever
            // currently holds input.
            manager.toggleSoftInput(0, 0);
        }
    }
}
