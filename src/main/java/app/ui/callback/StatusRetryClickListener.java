/*
 * Handles the retry button of the error state. It shows loading, and 2500 ms later it shows the
 * empty state, so a retry here always ends empty.
 */
package app.ui.callback;

import android.view.View;

import com.sy.am.ui.activity.StatusActivity;

public final class StatusRetryClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showLoading();
        activity.postDelayed(() -> activity.showEmpty(), 2500L);

    }

    public StatusRetryClickListener(StatusActivity activity) {
        this.activity = activity;
    }
}
