/*
 * A Runnable that hands an image to the glitch editor. It stores the path and bitmap on the shared
 * MyApplication and records the bitmap's width and height in MyApplication's static fields. Then
 * it starts ActivityGlitch. The intent uses targetActivity as context but is started from
 * baseActivity.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.MyApplication;

public class GlitchLauncher implements Runnable {

    public final BaseActivity baseActivity;
    public final String imagePath;
    public final Bitmap bitmap;
    public final Activity targetActivity;

    public GlitchLauncher(BaseActivity baseActivity, String imagePath,
                          Bitmap bitmap, Activity targetActivity) {
        this.baseActivity = baseActivity;
        this.imagePath = imagePath;
        this.bitmap = bitmap;
        this.targetActivity = targetActivity;
    }

    @Override
    public final void run()
    {
        MyApplication myApp = baseActivity.application;
        // The path is stored before the try block, so it stays set even when the steps below fail.
        myApp.imagePath = imagePath;
        try {
            myApp.bitmap = bitmap;
            // A null bitmap throws here; the catch logs it, and ActivityGlitch is not started
            // although imagePath and bitmap have already been written.
            MyApplication.imageWidth = bitmap.getWidth();
            MyApplication.imageHeight = myApp.bitmap.getHeight();
            Log.e("TAG", "width: " + myApp.bitmap.getWidth() + ", height: " + myApp.bitmap.getHeight());
            // ActivityGlitch presumably reads the image from MyApplication, since the intent
            // carries no extras.
            Intent intent = new Intent(targetActivity, ActivityGlitch.class);
            baseActivity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "error: " + e.getMessage());
        }
    }
}
