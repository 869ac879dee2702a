/*
 * Fragment that shows the bitmap held by EditorData's shared instance. After a short delay it
 * starts PhotoPreDrawRunnable, which tells the host activity when the image is about to draw.
 */
package app.collage.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.photoGrid.editor.collageapp.R;

import app.collage.data.EditorData;

public class ImagePreviewFragment extends Fragment {
    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmentimage, container, false);
        imageView = (ImageView) v.findViewById(R.id.img);
        Bitmap bitmap = EditorData.getInstance().bitmap;
        try {
            imageView.setImageBitmap(bitmap);
            // The runnable runs 100 ms later on this thread's looper and reads the public
            // imageView field set above, so the field must be assigned first; errors here are only
            // printed.
            new Handler().postDelayed(new PhotoPreDrawRunnable(this), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
