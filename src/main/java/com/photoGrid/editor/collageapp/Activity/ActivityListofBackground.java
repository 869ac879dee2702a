/*
 * Background picker. onCreate requests a banner ad and starts EditorData.load, whose callback
 * BackgroundListLoadListener receives the loaded groups. BackgroundListAdapter shows one
 * horizontal row per group, each backed by a BackgroundItemAdapter that loads bundled assets with
 * Glide. SaveBackgroundTask copies a chosen asset to the app's pictures folder and has it
 * media-scanned, with UCropLaunchListener as the callback. The crop result arriving in
 * onActivityResult opens the background editor with the cropped image.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.data.EditorData;
import app.collage.listeners.BackgroundAdListener;
import app.collage.listeners.BackgroundItemClickListener;
import app.collage.listeners.BackgroundListLoadListener;
import app.collage.listeners.UCropLaunchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Rows of bundled backgrounds; a tapped one is saved, cropped and opened in the background editor.
 */
public class ActivityListofBackground extends BaseActivity {
    public RecyclerView recyclerView;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_background);
        recyclerView = findViewById(R.id.recyclerView);
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new BackgroundAdListener(this));
        // Loading runs on a background thread; the listener is then called on the main thread with
        // a failure flag.
        EditorData.load(this, new BackgroundListLoadListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 69 with RESULT_OK is handled; the cropped image uri comes from the intent
        // extra and becomes the editor intent's data.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            startActivity(new Intent(this, Bird_ActivityBackgroundEditor.class).setData(output));
        }
    }

    /**
     * Plain holder; both adapters here work on itemView directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /** One row per background group, each a horizontal list of its backgrounds. */
    public class BackgroundListAdapter extends RecyclerView.Adapter<Holder> {
        private final LayoutInflater inflater;
        private final ArrayList<ArrayList<String>> groups;

        /**
         * The activity parameter only supplies the inflater; rows use the enclosing activity for
         * their layout manager.
         */
        public BackgroundListAdapter(ActivityListofBackground activity, ArrayList<ArrayList<String>> groups) {
            inflater = LayoutInflater.from(activity);
            this.groups = groups;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // bg_row's root must be a RecyclerView; each row gets its own horizontal layout
            // manager when it is created.
            RecyclerView row = (RecyclerView) inflater.inflate(R.layout.bg_row, parent, false);
            row.setLayoutManager(new LinearLayoutManager(ActivityListofBackground.this, LinearLayoutManager.HORIZONTAL, false));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new BackgroundItemAdapter(ActivityListofBackground.this, groups.get(position)));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    /**
     * Static, so it is given the activity explicitly as outer; it passes itself and the position
     * to each click listener.
     */
    public static class BackgroundItemAdapter extends RecyclerView.Adapter<Holder> {
        public final ActivityListofBackground outer;
        public final ArrayList<String> paths;

        public BackgroundItemAdapter(ActivityListofBackground outer, ArrayList<String> paths) {
            this.outer = outer;
            this.paths = paths;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(outer).inflate(R.layout.bg_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Glide.with(outer).load("file:///android_asset/" + paths.get(position)).into((ImageView) holder.itemView);
            // A new listener on each bind keeps the position matched to the item now shown.
            holder.itemView.setOnClickListener(new BackgroundItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }

    /** Copies the bundled background to a file, then has it scanned; the scan result opens the crop. */
    public class SaveBackgroundTask extends AsyncTask<String, Void, String> {
        /**
         * The enclosing activity, used as the scanner's context.
         */
        public final ActivityListofBackground outer = ActivityListofBackground.this;

        public SaveBackgroundTask(Object unused) {
        }

        @Override
        protected String doInBackground(String... paths) {
            // Every save writes the same file name, so a new pick overwrites the previous copy.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "background.png");
            // paths[0] is an asset path; both streams close when the block ends, even on failure.
            try (InputStream in = getAssets().open(paths[0]); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // null tells onPostExecute the copy failed, so nothing is scanned.
                return null;
            }
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            if (path != null) {
                // The scan registers the file with the media store; UCropLaunchListener is called
                // when the scan completes.
                MediaScannerConnection.scanFile(outer, new String[]{path}, null, new UCropLaunchListener(this));
            }
        }
    }
}
