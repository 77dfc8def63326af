/*
 * Non-cancelable wait dialog with an optional message line; null text hides the message view,
 * while any other text, even empty, shows it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 等待对话框：进度圈加提示文字，不能取消
 */
public class LoadingDialog extends SettingItem.Builder<LoadingDialog> {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        messageView = findViewById(R.id.tv_loading_message);
    }

    public LoadingDialog setMessage(CharSequence text) {
        messageView.setText(text);
        messageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 以 new LoadingDialog.Builder(context) 创建的写法 */
    public static class Builder extends LoadingDialog {

        /**
         * Only forwards to LoadingDialog, so new LoadingDialog(context) and new
         * LoadingDialog.Builder(context) produce the same kind of dialog builder.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
