package ui.listeners.card;

import c.g.f.j_2;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardSelectActivity;

/**
 * Calls h() on the refresh layout, then reports the "no more" string.
 */
public final class CardSelectEmptyRunnable implements Runnable {
    public final CardSelectActivity activity;

    @Override 
    public final void run() {
        CardSelectActivity activity = this.activity;
        activity.refreshLayout.h();
        String s = activity.getString(R.string.string_no_more);
        String message = "" + s;
        j_2.c(message);
    }

    public CardSelectEmptyRunnable(CardSelectActivity activity) {
        this.activity = activity;
    }
}
