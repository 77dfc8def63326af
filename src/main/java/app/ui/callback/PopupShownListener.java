/*
 * Show listener for a demo popup. When the popup appears, it requires a non-null activity
 * reference, throwing NullPointerException otherwise, and then shows a fixed toast.
 */
package app.ui.callback;

import app.base.framework.BasePopupWindow;
import com.hjq.toast.ToastUtils;

import com.sy.am.ui.activity.DialogActivity;

import java.util.Objects;

public final class PopupShownListener implements BasePopupWindow.OnShowListener {
    public final DialogActivity activity;
    public PopupShownListener(DialogActivity activity) { this.activity = activity;}
    @Override public final void onShow(BasePopupWindow popup) {
        Objects.requireNonNull(activity);
        ToastUtils.show("PopupWindow 显示了");
    }
}
