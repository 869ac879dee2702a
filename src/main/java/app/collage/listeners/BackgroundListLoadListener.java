/*
 * Fills the background list once EditorData reports that it is ready, binding
 * EditorData.backgrounds to the activity's recycler view.
 */
package app.collage.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;

import app.collage.data.EditorData;

public class BackgroundListLoadListener implements EditorData.EditorReadyCallback {
    private final ActivityListofBackground activity;

    public BackgroundListLoadListener(ActivityListofBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean error) {
        // update() runs even after a failed load; only the list setup below is skipped on error.
        EditorData.update();
        if (!error) {
            // A span count of 1 makes the grid a single column.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity,1));
            activity.recyclerView.setHasFixedSize(true);
            activity.recyclerView.setAdapter(activity.new BackgroundListAdapter(activity, EditorData.backgrounds));
        }
    }
}
