/*
 * Chains the glitch screen's animations. When an animation ends, the activity's nextAnimation is
 * set on the animated view and started.
 */
package app.collage.listeners;

import android.view.animation.Animation;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;

public class GlitchAnimationListener implements Animation.AnimationListener {
    public final ActivityGlitch glitch;

    public GlitchAnimationListener(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // setAnimation alone only attaches the animation. The start call that follows begins it
        // right away.
        this.glitch.animatedView.setAnimation(this.glitch.nextAnimation);
        this.glitch.nextAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
