/*
 * Implements DripCallback while holding a Bird_DripPhotoEditorActivity reference; it declares no
 * methods of its own.
 */
package app.collage.listeners;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

import app.drip.DripCallback;

public class DripEditorListener implements DripCallback
{
    public final Bird_DripPhotoEditorActivity activity;

    public DripEditorListener(Bird_DripPhotoEditorActivity activity) {
        this.activity = activity;
    }
}
