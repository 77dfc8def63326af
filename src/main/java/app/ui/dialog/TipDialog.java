/*
 * Box inside CommonDialog with a title and a message. Confirm calls the DialogButtonListener's
 * onPositive, and cancel calls onNegative, which does nothing unless the listener overrides it.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 提示对话框：标题、内容、确定和取消
 */
public final class TipDialog extends CommonDialog<TipDialog> {

    public final TextView messageView;
    public DialogButtonListener listener;

    public TipDialog(Context context) {
        super(context, R.layout.dialog_tip);
        messageView = findViewById(R.id.tv_tip_message);
    }

    public TipDialog setListener(DialogButtonListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirm(SettingItem dialog) {
        if (listener != null) {
            listener.onPositive(dialog);
        }
    }

    @Override
    protected void onCancel(SettingItem dialog) {
        if (listener != null) {
            listener.onNegative(dialog);
        }
    }
}
