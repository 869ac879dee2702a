/*
 * Lists the image files in the app's MyFiles folder as a three-column grid. reloadFiles fills
 * fileList, which the adapter reads by position. Each cell decodes its file and dims it when
 * selected. In selection mode a tap toggles the item's selected flag; otherwise the tap goes to
 * the open listener. Back leaves selection mode before it leaves the screen.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.MyFileAdListener;
import app.collage.listeners.MyFileViewBinder;
import app.collage.listeners.OutputInterstitialClickListener;
import app.collage.listeners.SelectionLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The images the app saved, newest first; a long press selects them for deletion. */
public class MyFileActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ImageView deleteImage;
    public View selectionBar;
    public boolean selectionMode;
    public final ArrayList<FileItem> fileList = new ArrayList<>();
    public ImageAdapter adapter;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    /**
     * A folder under the app's external files directory; nothing here creates it.
     */
    public static File folder(Context context) {
        return new File(context.getExternalFilesDir(null), "MyFiles");
    }

    public static class FileItem {
        public final File file;
        /**
         * Selection lives on the item, not the view, so it survives rebinding and view reuse.
         */
        public boolean selected;

        FileItem(File file) {
            this.file = file;
        }
    }

    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MyFileActivity activity;

        ImageAdapter(MyFileActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Cell height is a third of the grid's width, matching the three columns, so cells are
            // near square.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileItem item = activity.fileList.get(position);
            ImageView view = (ImageView) holder.itemView;
            view.setImageBitmap(BitmapFactory.decodeFile(item.file.getPath()));
            // Selected cells show at 40% opacity.
            view.setAlpha(item.selected ? 0.4f : 1f);
            // Built on every bind with the current position, because holder views are reused
            // across rows.
            OutputInterstitialClickListener open = new OutputInterstitialClickListener(this, position);
            view.setOnClickListener(v -> {
                // selectionMode is read at click time, so a cell bound before selection started
                // still toggles.
                if (activity.selectionMode) {
                    item.selected = !item.selected;
                    // Rebinding only this cell updates its alpha.
                    notifyItemChanged(position);
                } else {
                    open.onClick(v);
                }
            });
            view.setOnLongClickListener(new SelectionLongClickListener(this));
        }

        @Override
        public int getItemCount() {
            return activity.fileList.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        new MyFileViewBinder(this);
        selectionBar = findViewById(R.id.myfile_selection_bar);
        adapter = new ImageAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        reloadFiles();
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new MyFileAdListener(this));
    }

    public void reloadFiles() {
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // as it was.
        File[] files = folder(this).listFiles();
        if (files != null) {
            // Files compare by pathname, so this sorts in reverse name order.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Items are appended to whatever fileList already holds.
                fileList.add(new FileItem(file));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The first back press ends selection mode and rebinds the grid; the next one leaves the
        // screen.
        if (selectionMode) {
            selectionMode = false;
            selectionBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }
}
