/*
 * Animator update listener that applies the fading alpha to the player's control and lock views.
 * It makes them INVISIBLE once alpha hits exactly zero.
 */
package app.webview;

import android.animation.ValueAnimator;
import android.view.View;

import com.sy.am.widget.PlayerView;

public final class FadeOutListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerView player;

    public FadeOutListener(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        player.controlView.setAlpha(alpha);
        player.lockView.setAlpha(alpha);
        // An exact float compare works because the animator's last frame reports its end value.
        // INVISIBLE, unlike GONE, keeps the views' layout space.
        if (alpha == 0.0F) {
            if (player.controlView.getVisibility() == View.VISIBLE) {
                player.controlView.setVisibility(View.INVISIBLE);
            }
            if (player.lockView.getVisibility() == View.VISIBLE) {
                player.lockView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
