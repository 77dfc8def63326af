package app.ui.callback;

import com.common.base.PopupView;
import com.common.toast.ToastUtils;

import com.sy.am.ui.activity.DialogActivity;

import java.util.Objects;

public final class PopupShownListener implements PopupView.OnShowListener {
    public final DialogActivity activity;
    public PopupShownListener(DialogActivity activity) { this.activity = activity;}
    /**
     * Shows a toast when the popup is shown. It throws NullPointerException if it was built with a
     * null activity.
     */
    @Override public final void onShown(PopupView popup) {
        Objects.requireNonNull(activity);
        ToastUtils.show("PopupWindow 显示了");
    }
}
