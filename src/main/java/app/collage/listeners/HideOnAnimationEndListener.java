/*
 * Removes the glitch screen's animated view from the layout once its animation ends.
 */
package app.collage.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;

public class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final ActivityGlitch glitch;

    public HideOnAnimationEndListener(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        this.glitch.animatedView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
