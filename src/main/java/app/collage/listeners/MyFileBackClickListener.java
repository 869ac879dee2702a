/*
 * Back button handler on the file list screen that passes the tap to the activity's onBackPressed;
 * the binder argument is not kept.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

public class MyFileBackClickListener implements View.OnClickListener {
    private final MyFileActivity activity;

    public MyFileBackClickListener(MyFileViewBinder binder, MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
