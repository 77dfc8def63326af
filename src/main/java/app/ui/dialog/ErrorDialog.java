/*
 * Non-cancelable box with an icon and a message that closes itself. It listens to its own show
 * event and posts a dismiss 2000 ms later on the shared main-thread handler.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 图标加文字的提示框，显示约 2 秒后自动关闭
 */
public final class ErrorDialog extends SettingItem.Builder<ErrorDialog>
        implements SettingItem.OnShowListener, Runnable {

    public final ImageView iconView;
    public final TextView messageView;

    public ErrorDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_error);
        // Back presses and outside touches do not close it, so it stays up until the timed dismiss
        // or an explicit dismiss call.
        setCancelable(false);
        iconView = findViewById(R.id.iv_error_icon);
        messageView = findViewById(R.id.tv_error_message);
        addOnShowListener(this);
    }

    public ErrorDialog setIcon(int id) {
        iconView.setImageResource(id);
        return this;
    }

    public ErrorDialog setMessage(CharSequence text) {
        messageView.setText(text);
        return this;
    }

    @Override
    public void onShow(SettingItem dialog) {
        // The delay starts when the window is shown, not when the builder is made, and each show
        // posts a new delayed run.
        postDelayed(this, 2000);
    }

    @Override
    public void run() {
        dismiss();
    }
}
