/*
 * Ties a BrowserView to the lifecycle of its hosting screen. When the view's context is not a
 * LifecycleOwner, nothing is registered.
 */
package com.sy.am.ui.activity;

import androidx.lifecycle.LifecycleOwner;

import com.sy.am.widget.BrowserView;

/**
 *    desc   : 让浏览器控件跟随页面的生命周期
 */
final class BrowserViewHelper {

    private BrowserViewHelper() {}

    static void setup(BrowserView view) {
        if (view.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(view);
        }
    }
}
