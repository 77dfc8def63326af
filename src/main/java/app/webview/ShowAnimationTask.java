/*
 * Runnable that shows a PlayerView's hidden controls. It sets controlsVisible, slides the top and
 * bottom bars back into place, and fades the control and lock views in through FadeInListener.
 */
package app.webview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.sy.am.widget.PlayerView;

public final class ShowAnimationTask implements Runnable {
    public final PlayerView player;

    public ShowAnimationTask(PlayerView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The flag is set before animating, so a repeated run while controls are showing does
        // nothing.
        if (!player.controlsVisible) {
            player.controlsVisible = true;
            ViewGroup topLayout = player.topLayout;
            // Each bar starts one full height off its edge, the top bar above and the bottom bar
            // below, and slides to 0 at the default animator duration.
            ObjectAnimator.ofFloat(topLayout, "translationY", -topLayout.getHeight(), 0.0F).start();
            ViewGroup bottomLayout = player.bottomLayout;
            ObjectAnimator.ofFloat(bottomLayout, "translationY", bottomLayout.getHeight(), 0.0F).start();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            // The fade lasts 500ms, separate from the bar slides.
            animator.setDuration(500L);
            animator.addUpdateListener(new FadeInListener(player));
            animator.start();
        }
    }
}
