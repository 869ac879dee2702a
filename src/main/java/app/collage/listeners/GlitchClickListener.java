/*
 * Routes a click to the glitch screen's onDoneClick.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;

public class GlitchClickListener implements View.OnClickListener {
    public final ActivityGlitch glitch;

    public GlitchClickListener(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onClick(View view) {
        this.glitch.onDoneClick();
    }
}
