/*
 * Makes the background editor's targetView take the measured size of sourceView. The size is
 * copied on the next pre-draw pass, after sourceView has been measured.
 */
package app.collage.listeners;

import android.view.ViewTreeObserver;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityBackgroundEditor;

public class PreDrawSizeRunnable implements Runnable {
    public final Bird_ActivityBackgroundEditor editor;

    public PreDrawSizeRunnable(Bird_ActivityBackgroundEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {

        this.editor.sourceView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the size is copied only once and
                        // not on every frame.
                        editor.sourceView.getViewTreeObserver().removeOnPreDrawListener(this);
                        editor.targetView.requestLayout();
                        // For example, a source measured at 1080 by 720 gives the target layout
                        // width 1080 and height 720.
                        editor.targetView.getLayoutParams().width = editor.sourceView
                                .getMeasuredWidth();
                        editor.targetView.getLayoutParams().height = editor.sourceView
                                .getMeasuredHeight();
                        // Returning true lets the current frame draw as normal.
                        return true;
                    }
                });
        // Invalidating asks for a draw pass, so the pre-draw listener gets called.
        this.editor.sourceView.invalidate();

    }
}
