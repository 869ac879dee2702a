/*
 * Looks up the file list screen's views through the activity's decor view, stores the recycler
 * view and the delete image on the activity, and attaches click listeners to the delete and back
 * buttons.
 */
package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;
import com.photoGrid.editor.collageapp.R;

public class MyFileViewBinder {
    public View backButton;
    public View deleteButton;

    public MyFileViewBinder(MyFileActivity activity) {
        // The views are found only once the content view is set, so this binder must be built
        // after setContentView; otherwise the lookups return null and setting the listeners fails.
        View rootView = activity.getWindow().getDecorView();

        activity.recyclerView = (RecyclerView) rootView.findViewById(R.id.Rvfilelist);
        View deleteBtn = rootView.findViewById(R.id.imgdelete);

        // The same imgdelete view is kept twice, as an ImageView on the activity and as
        // deleteButton here.
        activity.deleteImage = (ImageView) rootView.findViewById(R.id.imgdelete);

        deleteButton = deleteBtn;
        deleteBtn.setOnClickListener(new DeleteAlertClickListener(this, activity));

        View backBtn = rootView.findViewById(R.id.Imgback);
        backButton = backBtn;
        backBtn.setOnClickListener(new MyFileBackClickListener(this, activity));
    }
}
