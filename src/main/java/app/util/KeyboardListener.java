/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view height on
 * each global layout of the activity's content view, and reports only changes between the shown
 * and hidden states to the callback.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出和收起
 */
public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public OnKeyboardChangeListener callback;

    private final View contentView;

    /**
     * The last reported state, so repeated layouts in the same state send nothing.
     */
    private boolean shown;

    public KeyboardListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getRootView().getHeight();
        // The height hidden below the visible frame: a screen of 2000 with a visible bottom of
        // 1200 gives 800, which is above 2000 / 4 = 500, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - rect.bottom;
        // 可见区域少于屏幕高度的 3/4 视为键盘弹出
        if (!shown && keyboardHeight > screenHeight / 4) {
            shown = true;
            if (callback != null) {
                callback.onKeyboardShown(keyboardHeight);
            }
        } else if (shown && keyboardHeight <= screenHeight / 4) {
            shown = false;
            if (callback != null) {
                callback.onKeyboardHidden();
            }
        }
    }

    public interface OnKeyboardChangeListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
