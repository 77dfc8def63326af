/*
 * Animator update listener that applies each animated alpha to the player's control and lock
 * views. When the animation reaches fully opaque, it sets them VISIBLE if they were INVISIBLE.
 */
package app.webview;

import android.animation.ValueAnimator;
import android.view.View;

import com.sy.am.widget.PlayerView;

public final class FadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerView player;

    public FadeInListener(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        player.controlView.setAlpha(alpha);
        player.lockView.setAlpha(alpha);
        // The cast truncates, so for a 0-to-1 animation only the final value 1.0 passes; for
        // example, 0.99 becomes 0.
        if ((int) alpha == 1) {
            if (player.controlView.getVisibility() == View.INVISIBLE) {
                player.controlView.setVisibility(View.VISIBLE);
            }
            if (player.lockView.getVisibility() == View.INVISIBLE) {
                player.lockView.setVisibility(View.VISIBLE);
            }
        }
    }
}
