package app.webview;

import android.view.View;

import com.sy.am.widget.PlayerView;

/**
 * Hides the controls first so the indicator is not covered by them.
 */
public final class ShowControlsTask implements Runnable {
    public final PlayerView player;

    public ShowControlsTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The controls are hidden before the indicator is shown.
        player.hideControls();
        player.indicatorView.setVisibility(View.VISIBLE);
    }
}
