/*
 * Button handler for the dialog that TranslateCallback shows with a translated text: send shares
 * the text and copy copies it, both adding the store link when the callback's withLink is set.
 */
package app.text.util;

import app.ui.dialog.DialogButtonListener;

import com.common.base.SettingItem;

public class ShareActionListener implements DialogButtonListener {
    public final TranslateCallback translateCallback;
    public final String text;

    public ShareActionListener(TranslateCallback translateCallback, String text) {
        this.translateCallback = translateCallback;
        this.text = text;
    }

    /**
     * Uses the callback's context, the same one the dialog was built with.
     */
    @Override
    public void onNegative(SettingItem baseDialog) {
        //分享
        AppUtils.shareTextWithLink(translateCallback.context, text, translateCallback.withLink);
    }

    @Override
    public void onPositive(SettingItem baseDialog) {
        //复制
        AppUtils.copyTextWithLink(translateCallback.context, text, translateCallback.withLink);

    }
}
