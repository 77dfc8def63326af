/*
 * Runnable for the card selection screen that ends the load-more state and shows a toast. Both are
 * view calls and need the UI thread.
 */
package ui.listeners.card;

import com.hjq.toast.ToastUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardSelectActivity;

/**
 * Calls finishLoadMore() on the refresh layout, then reports the "no more" string.
 */
public final class CardSelectEmptyRunnable implements Runnable {
    public final CardSelectActivity activity;

    @Override 
    public final void run() {
        // The load-more state is stopped first, so the footer is no longer loading when the toast
        // appears.
        activity.refreshLayout.finishLoadMore();
        String s = activity.getString(R.string.string_no_more);
        ToastUtils.show(s);
    }

    public CardSelectEmptyRunnable(CardSelectActivity activity) {
        this.activity = activity;
    }
}
