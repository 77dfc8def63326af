package ui.listeners.card;

import com.sy.am.ui.activity.my.CardSelectActivity;

import app.home.list.SelectCardAdapter;

import java.util.Collections;

/**
 * Clears the adapter, rebinds the result of buildCardList, then calls finishRefresh() on the refresh layout.
 */
public final class CardSelectShuffleRunnable implements Runnable {
    public final CardSelectActivity activity;

    @Override 
    public final void run() {
        activity.adapter.clearData();
        Collections.shuffle(activity.buildCardList());
        SelectCardAdapter adapter = activity.adapter;
        adapter.items = activity.buildCardList();
        adapter.notifyDataSetChanged();
        activity.refreshLayout.finishRefresh();
    }

    public CardSelectShuffleRunnable(CardSelectActivity activity) {
        this.activity = activity;
    }
}
