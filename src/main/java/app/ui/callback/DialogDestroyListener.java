/*
 * Dismiss listener for a demo dialog. On dismiss it requires a non-null activity reference,
 * throwing NullPointerException otherwise, and then shows a fixed toast.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import com.hjq.toast.ToastUtils;

import com.sy.am.ui.activity.DialogActivity;

import java.util.Objects;

public final class DialogDestroyListener implements SettingItem.OnDismissListener {
    public final DialogActivity dialog;
    public DialogDestroyListener(DialogActivity activity) { dialog = activity;}
    @Override public final void onDismiss(SettingItem item) {
        Objects.requireNonNull(dialog);
        ToastUtils.show("Dialog 销毁了");
    }
}
