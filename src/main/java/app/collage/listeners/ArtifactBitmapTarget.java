/*
 * Glide target that pushes each loaded bitmap into the holder's GPU image view, releasing the
 * previously held image first.
 */
package app.collage.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ArtifactBitmapTarget extends CustomTarget<Bitmap> {
    public final Bird_ActivityArtifact.ImageHolder holder;

    public ArtifactBitmapTarget(Bird_ActivityArtifact.ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Deletes the old image before setting the new one, so successive loads replace the GPU
        // image instead of layering onto it.
        holder.gpuImageView.getGPUImage().deleteImage();
        holder.gpuImageView.setImage(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
