/*
 * Each time it runs, it sets the player's messageLayout to GONE, so the box stops taking any
 * layout space.
 */
package app.webview;

import android.view.View;

import com.sy.am.widget.PlayerView;

/**
 * Hides the lock state's message box.
 */
public final class HideMessageTask implements Runnable {
    public final PlayerView player;

    public HideMessageTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.messageLayout.setVisibility(View.GONE);
    }
}
