package app.webview;

import android.view.View;

import com.sy.am.widget.PlayerView;

/**
 * Hides the loading indicator.
 */
public final class HideControlsTask implements Runnable {
    public final PlayerView player;

    public HideControlsTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.indicatorView.setVisibility(View.GONE);
    }
}
