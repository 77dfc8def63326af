/*
 * Cancel listener for a demo dialog. On cancel it requires a non-null activity reference, throwing
 * NullPointerException otherwise, and then shows a fixed toast.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import com.hjq.toast.ToastUtils;

import com.sy.am.ui.activity.DialogActivity;

import java.util.Objects;

public final class DialogCancelListener implements SettingItem.OnCancelListener {
    public final DialogActivity dialog;
    public DialogCancelListener(DialogActivity activity) { dialog = activity;}
    @Override public final void onCancel(SettingItem item) {
        Objects.requireNonNull(dialog);
        ToastUtils.show("Dialog 取消了");
    }
}
