/*
 * Long-pressing an item in the file list starts selection mode with nothing selected.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

public class SelectionLongClickListener implements View.OnLongClickListener {
    public final MyFileActivity.ImageAdapter owner;

    public SelectionLongClickListener(MyFileActivity.ImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        int i = 0;
        // Every item's selected flag is cleared before the mode starts, so earlier choices do not
        // carry over.
        while (i < this.owner.activity.fileList.size()) {
            try {
                this.owner.activity.fileList.get(i).selected = false;
                i++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Once this is set, OutputInterstitialClickListener ignores clicks, and a full adapter
        // refresh redraws every row for the mode.
        this.owner.activity.selectionMode = true;
        this.owner.activity.adapter.notifyDataSetChanged();
        this.owner.activity.selectionBar.setVisibility(View.VISIBLE);
        // Returning false means the long click is not consumed.
        return false;
    }
}
