/*
 * Adds a one-shot pre-draw listener to the preview fragment's image view and requests a redraw.
 * The host drip editor activity's onImageReady then runs just before the next frame is drawn.
 */
package app.collage.listeners;

import android.view.ViewTreeObserver;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

public class PhotoPreDrawRunnable implements Runnable {
    private final ImagePreviewFragment fragment;

    public PhotoPreDrawRunnable(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the listener fire once; without it, onImageReady
                // would run before every frame.
                fragment.imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Assumes the host returned by getActivity() is a drip editor activity; any other host
                // throws ClassCastException.
                Bird_DripPhotoEditorActivity editorActivity = (Bird_DripPhotoEditorActivity) fragment.getActivity();

                editorActivity.onImageReady();
                // Returning true lets the pending frame draw.
                return true;
            }
        });
        // invalidate schedules a draw, so the pre-draw pass comes even if nothing else changes.
        fragment.imageView.invalidate();
    }
}
