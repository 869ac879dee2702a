/*
 * Shows the application's current bitmap four times in a two-column grid, each copy under a
 * different GPUImage filter: pixelation, posterize, colour invert and sketch. The anonymous
 * adapter sets the filter for each row position when it binds, then has Glide load
 * application.bitmap as a Bitmap into an ArtifactBitmapTarget that is handed the holder. A native
 * banner ad is requested once the list is set up.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.ArtifactAdListener;
import app.collage.listeners.ArtifactBitmapTarget;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * Shows the picked image once per artifact effect, each in a GPU image view with its filter.
 */
public class Bird_ActivityArtifact extends BaseActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    /**
     * Keeps the item view as a GPUImageView. The root of the artifact_item layout must be a
     * GPUImageView, or the cast in the constructor throws.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final GPUImageView gpuImageView;

        ImageHolder(View view) {
            super(view);
            gpuImageView = (GPUImageView) view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artifact);
        RecyclerView list = findViewById(R.id.artifactList);
        // Two columns with four items give a two-by-two grid.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new RecyclerView.Adapter<ImageHolder>() {
            @NonNull
            @Override
            public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ImageHolder(getLayoutInflater().inflate(R.layout.artifact_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
                // The filter is set before the image load starts, and a fresh filter instance is
                // made on every bind, including when a recycled holder is bound again.
                holder.gpuImageView.setFilter(filter(position));
                // Glide ties the request to this activity's lifecycle. application is a base-class
                // field, and its bitmap is loaded again for each item.
                Glide.with(Bird_ActivityArtifact.this).asBitmap().load(application.bitmap).into(new ArtifactBitmapTarget(holder));
            }

            @Override
            public int getItemCount() {
                // This fixed count matches the cases in filter. Positions 0 to 2 get their own
                // filter, and position 3 falls to the default.
                return 4;
            }
        });
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new ArtifactAdListener(this));
    }

    /**
     * Maps a grid position to its effect. Any position of 3 or more gets the sketch filter.
     */
    private static GPUImageFilter filter(int position) {
        switch (position) {
            case 0:
                return new GPUImagePixelationFilter();
            case 1:
                return new GPUImagePosterizeFilter();
            case 2:
                return new GPUImageColorInvertFilter();
            default:
                return new GPUImageSketchFilter();
        }
    }
}
