package app.home.list;

import android.app.Activity;
import android.view.View;

import app.essay.style.MessageMenus;

/**
 * Opens the text menu for a card, using dataText as it reads at tap time.
 */
public final class ShareCardClickListener implements View.OnClickListener {

    public final CardAdapter.CardHolder holder;

    public ShareCardClickListener(CardAdapter.CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View widget) {
        // The cast requires outerAdapter().context to be an Activity, or the tap throws
        // ClassCastException.
        MessageMenus.showTextMenu((Activity) this.holder.outerAdapter().context, this.holder.cardImage, this.holder.dataText.getText().toString(), this.holder.dataText);
    }
}
