/*
 * Entry form inside CommonDialog with fields for a phone number and a code and a fixed title.
 * Confirm passes the raw text of both fields to ResetResultListener, and cancel calls its
 * onCancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 重置手机号或密码前的验证对话框：手机号和验证码
 */
public final class ResetDialog extends CommonDialog<ResetDialog> {

    public final EditText phoneView;
    public final EditText codeView;
    public ResetResultListener listener;

    public ResetDialog(Context context) {
        super(context, R.layout.dialog_reset);
        phoneView = findViewById(R.id.et_reset_phone);
        codeView = findViewById(R.id.et_reset_code);
        titleView.setText(R.string.dialog_reset_title);
    }

    public ResetDialog setListener(ResetResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirm(SettingItem dialog) {
        if (listener == null) {
            return;
        }
        // onResult may throw a checked exception that onConfirm cannot declare, so it is rethrown
        // wrapped in a RuntimeException; by then the dialog has already been dismissed.
        try {
            listener.onResult(dialog, phoneView.getText().toString(), codeView.getText().toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCancel(SettingItem dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
