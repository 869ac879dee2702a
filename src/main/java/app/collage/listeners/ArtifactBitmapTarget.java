package app.collage.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;

import i.e.a.p.h.c;
import i.e.a.p.i.d;

/**
 * Image load target that puts the loaded bitmap into the holder's GPU image view.
 */
public class ArtifactBitmapTarget extends c {
    public final Bird_ActivityArtifact.ImageHolder holder;

    public ArtifactBitmapTarget(Bird_ActivityArtifact.ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(Object resource, d transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Called on the GPU image before the new bitmap is set, on every load.
        holder.gpuImageView.getGPUImage().a();
        holder.gpuImageView.setImage(bitmap);
    }

    @Override
    public void f(Drawable drawable) {
    }
}
