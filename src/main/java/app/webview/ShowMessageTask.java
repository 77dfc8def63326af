package app.webview;

import android.view.View;

import com.sy.am.widget.PlayerView;

/**
 * Hides the controls first so the message box is not covered by them.
 */
public final class ShowMessageTask implements Runnable {
    public final PlayerView player;

    public ShowMessageTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The controls are hidden before the message box is shown.
        player.hideControls();
        // Running this again while the box is already visible changes nothing.
        player.messageLayout.setVisibility(View.VISIBLE);
    }
}
