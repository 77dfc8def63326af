package app.text.util;

import app.essay.text.ui.dialog.DialogButtonListener;

/**
 * The cancel button shares and confirm copies. Both use the callback's context and its withLink
 * flag.
 */
public class ShareActionListener implements DialogButtonListener {
    public final TranslateCallback translateCallback;
    public final String text;

    public ShareActionListener(TranslateCallback translateCallback, String text) {
        this.translateCallback = translateCallback;
        this.text = text;
    }

    @Override
    public void onCancel(c.g.b.f_2 baseDialog) {
        //分享
        AppUtils.shareTextWithLink(translateCallback.context, text, translateCallback.withLink);
    }

    @Override
    public void onConfirm(c.g.b.f_2 baseDialog) {
        //复制
        AppUtils.copyTextWithLink(translateCallback.context, text, translateCallback.withLink);

    }
}
