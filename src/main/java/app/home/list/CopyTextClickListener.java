/*
 * When a CardAdapter card's copy button is tapped, copies the text the card currently shows,
 * reading dataText at tap time and passing false to copyTextWithLink.
 */
package app.home.list;

import android.view.View;

import app.text.util.AppUtils;

public final class CopyTextClickListener implements View.OnClickListener {

    public final CardAdapter.CardHolder holder;

    public CopyTextClickListener(CardAdapter.CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View widget) {
        AppUtils.copyTextWithLink(
            this.holder.outerAdapter().context,
            this.holder.dataText.getText().toString(),
            false
        );
    }
}
