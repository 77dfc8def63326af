/*
 * Copies the text currently in the card's input field through AppUtils.copyTextWithLink when
 * clicked, passing false as its last argument.
 */
package ui.listeners.card;

import android.view.View;

import app.text.util.AppUtils;

import com.sy.am.ui.activity.my.CardMakeActivity;

public final class CardMakeTextClickListener implements View.OnClickListener {
    public final CardMakeActivity activity;

    @Override 
    public final void onClick(View view) {
        AppUtils.copyTextWithLink(activity, activity.inputEdit.getText().toString(), false);
    }

    public CardMakeTextClickListener(CardMakeActivity activity) {
        this.activity = activity;
    }
}
