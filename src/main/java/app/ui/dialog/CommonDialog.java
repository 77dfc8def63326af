/*
 * Base for dialogs that wrap a subclass body layout in a shared frame with a title, a confirm
 * button and a cancel button. Either button dismisses the dialog first and then calls onConfirm or
 * onCancel, which each subclass implements to read its own views and notify its listener. B is the
 * concrete subclass type, so chained setters return it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 带标题、确定和取消按钮的对话框，中间放各自的内容布局
 */
public abstract class CommonDialog<B extends CommonDialog<?>> extends SettingItem.Builder<B>
        implements View.OnClickListener {

    public final TextView titleView;
    public final TextView confirmView;
    private final TextView cancelView;
    private final View lineView;

    public CommonDialog(Context context, int bodyLayoutId) {
        super(context);
        setContentView(R.layout.dialog_common);
        titleView = findViewById(R.id.tv_dialog_title);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        lineView = findViewById(R.id.v_dialog_line);
        // With attachToRoot set to true the body goes straight into the body frame, so subclasses
        // find their views through findViewById on the content view.
        LayoutInflater.from(context).inflate(bodyLayoutId, (ViewGroup) findViewById(R.id.fl_dialog_body), true);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /** 取消按钮的文字，为空时隐藏取消按钮 */
    @SuppressWarnings("unchecked")
    public B setCancel(CharSequence text) {
        cancelView.setText(text);
        // Only null or empty text hides the button and its divider line; a single space keeps both
        // visible.
        int visibility = text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE;
        cancelView.setVisibility(visibility);
        lineView.setVisibility(visibility);
        return (B) this;
    }

    @Override
    public final void onClick(View view) {
        // Taken before dismiss so the subclass receives the dialog that was just closed.
        SettingItem dialog = getDialog();
        dismiss();
        if (view == confirmView) {
            onConfirm(dialog);
        } else {
            onCancel(dialog);
        }
    }

    protected abstract void onConfirm(SettingItem dialog);

    protected abstract void onCancel(SettingItem dialog);
}
