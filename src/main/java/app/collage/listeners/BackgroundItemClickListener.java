/*
 * Handles a tap on one background in the list by passing the path at its stored position to a new
 * SaveBackgroundTask of the activity.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;

public class BackgroundItemClickListener implements View.OnClickListener {
    private final ActivityListofBackground.BackgroundItemAdapter adapter;
    private final int position;

    public BackgroundItemClickListener(ActivityListofBackground.BackgroundItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The position is fixed when the listener is built, so an index past the end of paths
            // lands in the catch below, which only prints the stack trace.
            String path = adapter.paths.get(position);
            ActivityListofBackground activity = adapter.outer;
            // Built with activity.new because the task is an inner class of the activity.
            ActivityListofBackground.SaveBackgroundTask loadTask = activity.new SaveBackgroundTask(null);
            loadTask.execute(new String[]{ path });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
