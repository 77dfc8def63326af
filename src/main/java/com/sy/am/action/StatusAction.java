/*
 * Mixin for screens that own a StatusLayout: the implementer supplies it, and the default methods
 * show it in a loading, empty or error state, or hide it. Each showLayout overload resolves
 * resources through the layout's own context before setting the icon, hint and click listener.
 */
package com.sy.am.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.widget.StatusLayout;

/**
 * 界面的状态切换：加载中、完成、空数据、出错重试、自定义。
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setLoading(true);
        layout.setHint(layout.getContext().getString(R.string.status_layout_loading));
        // Clears any retry listener left from an error state, so taps do nothing while loading.
        layout.setOnClickListener(null);
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        // Null-safe and only hides a visible layout; the other methods need a non-null layout.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    default void showEmpty() {
        // Null listener: taps on the empty state do nothing.
        showLayout(R.drawable.base_status_empty, R.string.status_layout_no_data, null);
    }

    default void showError(View.OnClickListener listener) {
        showLayout(R.drawable.base_status_error, R.string.status_layout_error, listener);
    }

    default void showLayout(int drawableId, int stringId, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        showLayout(ContextCompat.getDrawable(layout.getContext(), drawableId),
                layout.getContext().getString(stringId), listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setLoading(false);
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnClickListener(listener);
    }
}
