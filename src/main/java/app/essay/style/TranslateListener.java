/*
 * Translates the current content of a TextView when a dialog button is pressed and sends the
 * result back to that same view.
 */
package app.essay.style;

import android.content.Context;
import android.widget.TextView;

import app.text.util.AppUtils;
import app.ui.dialog.DialogButtonListener;
import com.common.base.SettingItem;

/**
 * 功能：翻译监听器
 */
public final class TranslateListener implements DialogButtonListener {
    public final Context context;
    public final TextView textView;

    public TranslateListener(Context context, TextView editText) {
        this.context = context;
        this.textView = editText;
    }

    @Override
    public void onPositive(SettingItem settingItem) {
        // The text is read when the button is pressed, not when the listener was built; confirm
        // passes flags true, false and cancel false, true.
        AppUtils.translateToView(context, textView.getText().toString(), true, false, textView);
    }

    @Override
    public void onNegative(SettingItem settingItem) {
        AppUtils.translateToView(context, textView.getText().toString(), false, true, textView);
    }
}
