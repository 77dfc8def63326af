/*
 * Writes a text result delivered by a dialog into the TextView given at construction, replacing
 * what it showed.
 */
package app.essay.style;

import android.annotation.SuppressLint;
import android.widget.TextView;

import app.ui.dialog.TextListener;
import com.common.base.SettingItem;

/**
 * 功能：处理翻译结果监听器
 */
public final class TextResultListener implements TextListener {

    public final TextView textView;

    public TextResultListener(TextView view) {
        this.textView = view;
    }

    /**
     * Cancelling leaves the view's text unchanged.
     */
    @Override
    public void onCancel(SettingItem settingItem) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(SettingItem settingItem, String string) {
        textView.setText(string);
    }
}
