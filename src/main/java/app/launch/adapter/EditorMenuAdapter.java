/*
 * Grid of images that Glide loads from the url list, one ImageView per item. When the context is
 * Bird_ActivityEditor, a tap starts that activity's ImageDownloadTask for the tapped url. In any
 * other context the grid only displays.
 */
package app.launch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.R;

import java.util.ArrayList;

/**
 * Grid of thumbnail urls; in the editor a tap adds the tapped image as a sticker.
 */
public class EditorMenuAdapter extends RecyclerView.Adapter<EditorMenuAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> urls;

    public EditorMenuAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tab_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String url = urls.get(position);
        Glide.with(context).load(url).into(holder.image);
        // The sticker category screen shows the same grids but has no editor to add to.
        holder.image.setOnClickListener(v -> {
            if (context instanceof Bird_ActivityEditor) {
                // Each bind sets a new listener capturing its own url, so a recycled cell
                // downloads the item it currently shows.
                new Bird_ActivityEditor.ImageDownloadTask((Bird_ActivityEditor) context, url).execute();
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    /**
     * The root view itself is used as the ImageView, so tab_thumbnail's root must be an ImageView.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }
}
