/*
 * One page of frame choices for the PIP screen; the page index in the "position" argument picks a
 * row of frame colours from FRAMES. Tapping a frame remembers its colour and opens the gallery
 * picker. The result decodes the chosen photo, pads it with a border in that colour, and stores it
 * as EditorData's shared bitmap. It then shows the interstitial and starts DelayedLaunchTask on a
 * timer.
 */
package app.editor.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.collage.data.EditorData;

import java.io.InputStream;
import java.util.Timer;

/**
 * The frames of one PIP tab (argument "position"). Tapping a frame picks a photo from the gallery;
 * the photo set in that frame goes to the editor after the interstitial.
 */
public class HostFragment extends Fragment {
    /**
     * Two rows of three ARGB colours, one row per page, so "position" must be 0 or 1.
     */
    private static final int[][] FRAMES = {{0xFFE91E63, 0xFF3F51B5, 0xFF009688}, {0xFFFF9800, 0xFF795548, 0xFF607D8B}};
    /**
     * Colour of the last tapped frame, read when the picker returns.
     */
    private int frameColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout frames = new LinearLayout(getActivity());
        for (int color : FRAMES[getArguments().getInt("position")]) {
            View frame = new View(getActivity());
            frame.setBackgroundColor(color);
            frame.setOnClickListener(v -> {
                frameColor = color;
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            });
            // Zero width with weight 1 splits the row equally among the frames.
            frames.addView(frame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return frames;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty result leaves everything as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // The new bitmap is a quarter larger on each axis, and the photo sits an eighth in
            // from the top left, leaving an equal border all round. For example, an 800x600 photo
            // gives 1000x750 with a 100 px by 75 px border.
            Bitmap framed = Bitmap.createBitmap(photo.getWidth() * 5 / 4, photo.getHeight() * 5 / 4, Bitmap.Config.ARGB_8888);
            framed.eraseColor(frameColor);
            new Canvas(framed).drawBitmap(photo, photo.getWidth() / 8f, photo.getHeight() / 8f, null);
            EditorData.getInstance().bitmap = framed;
        } catch (Exception e) {
            e.printStackTrace();
            // On a read or decode failure the interstitial and the launch task are skipped.
            return;
        }
        FB_Google_Intertitial.show(getActivity());
        Timer timer = new Timer();
        // The task receives this fragment and the timer; the timer runs it at once and then every
        // 3 ms.
        timer.scheduleAtFixedRate(new DelayedLaunchTask(this, timer), 0, 3);
    }
}
