/*
 * Single text field inside CommonDialog. Confirm passes the field's current text, which may be
 * empty, to TextListener, and cancel calls its onCancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 输入对话框：确定时把输入的文字交给 TextListener
 */
public final class InputDialog extends CommonDialog<InputDialog> {

    public final EditText inputView;
    public TextListener listener;

    public InputDialog(Context context) {
        super(context, R.layout.dialog_input);
        inputView = findViewById(R.id.et_input_message);
    }

    public InputDialog setContent(CharSequence text) {
        inputView.setText(text);
        // Moves the cursor to the end of the text: "abc" sets the selection to 3, so typing
        // continues after it.
        inputView.setSelection(inputView.getText().length());
        return this;
    }

    @Override
    protected void onConfirm(SettingItem dialog) {
        if (listener != null) {
            listener.onResult(dialog, inputView.getText().toString());
        }
    }

    @Override
    protected void onCancel(SettingItem dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
