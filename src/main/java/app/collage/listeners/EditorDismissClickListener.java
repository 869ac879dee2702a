/*
 * Click handler that closes the editor's exitDialog.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;

public class EditorDismissClickListener implements View.OnClickListener {
    public final Bird_ActivityEditor editor;

    public EditorDismissClickListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed and nothing else happens.
        editor.exitDialog.dismiss();
    }
}
