/*
 * Value change listener that ignores every value and the activity it is given, for places that
 * need a listener but no action.
 */
package app.collage.listeners;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

import app.widget.ValueChangeListener;

public class DripEditorNoOpListener implements ValueChangeListener {
    public DripEditorNoOpListener(Bird_DripPhotoEditorActivity activity) {
        // no-op
    }

    @Override
    public void onValueChanged(int val) {
        // no-op
    }
}
