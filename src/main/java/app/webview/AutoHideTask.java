/*
 * Runnable that hides a PlayerView's controls, but only when its controlsVisible flag says they
 * are showing.
 */
package app.webview;

import com.sy.am.widget.PlayerView;

public final class AutoHideTask implements Runnable {
    public final PlayerView player;

    public AutoHideTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (player.controlsVisible)
            player.hideControls();
    }
}
