/*
 * Reacts to the options menu for a fixed piece of text: copy, share, two conversion dialogs and a
 * write dialog. Entries 2 and 3 open a TipDialog and pass this listener to the button handler,
 * which later reads context and text back from these public fields.
 */
package app.essay.style;

import android.content.Context;

import app.text.util.AppUtils;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.TipDialog;
import com.common.base.SettingItem;

import com.shenyang.student.high.school.classification.composition.R;

/**
 * 功能：文本选项监听器
 */
public final class TextOptionsListener implements DialogItemListener {

    /**
     * Read by ChineseTranslateListener and SimplifiedTraditionalListener when their buttons fire.
     */
    public final Context context;
    public final String text;

    public TextOptionsListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onCancel(SettingItem settingItem) {

    }

    /**
     * Positions outside 0 to 4 do nothing.
     */
    @Override
    public void onItemSelected(SettingItem settingItem, int position, Object item) {
        String message = (String) item;
        if (position == 0) {
            // Entries 0 and 1 pass the text with the flag true to AppUtils.
            AppUtils.copyTextWithLink(context, text, true);
        } else if (position == 1) {
            AppUtils.shareTextWithLink(context, text, true);
        } else if (position == 2) {
            // Confirm is labelled with string_english_translate and cancel with
            // string_chinese_translate, matching the flag order in ChineseTranslateListener.
            TipDialog dialog = new TipDialog(context);
            dialog.titleView.setText(context.getString(R.string.string_english_translate_chinese));
            dialog.messageView.setText(text);
            //定义按钮文字
            dialog.confirmView.setText(context.getString(R.string.string_english_translate));
            dialog.setCancel(context.getString(R.string.string_chinese_translate));
            dialog.listener = new ChineseTranslateListener(TextOptionsListener.this);
            dialog.show();
        } else if (position == 3) {
            // Confirm carries the simplified label and cancel the traditional one, matching
            // SimplifiedTraditionalListener's flag order.
            TipDialog dialog = new TipDialog(context);
            dialog.titleView.setText(context.getString(R.string.string_simplified_traditional));
            dialog.messageView.setText(text);
            //定义按钮文字
            dialog.confirmView.setText(context.getString(R.string.string_simplified));
            dialog.setCancel(context.getString(R.string.string_traditional));
            dialog.listener = new SimplifiedTraditionalListener(TextOptionsListener.this);
            dialog.show();
        }else if (position == 4) {
            MessageMenus.showWriteDialog(context, text, true);
        }
    }
}
