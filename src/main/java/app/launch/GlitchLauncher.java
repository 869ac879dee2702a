package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.MyApplication;

/**
 * Runnable that stores the chosen image on the shared application object and then opens the glitch
 * editor; the width and height are copied into static fields before the activity starts so the
 * editor can read them.
 */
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
        BaseActivity baseActivity = this.baseActivity;
        String imagePath = this.imagePath;
        Bitmap bitmap = this.bitmap;
        Activity targetActivity = this.targetActivity;

        String tag;
        StringBuilder strb;
        MyApplication myApp = baseActivity.application;
        // The path is set outside the try, so it stays updated even when the bitmap step throws.
        myApp.imagePath = imagePath;
        try {
            myApp = baseActivity.application;
            myApp.bitmap = bitmap;
            // A null bitmap throws here; the catch logs it and the glitch editor is never started.
            MyApplication.imageWidth = bitmap.getWidth();
            Bitmap bm2 = baseActivity.application.bitmap;
            MyApplication.imageHeight = bm2.getHeight();
            tag = "TAG";
            strb = new StringBuilder();
            strb.append("width: ");
            Bitmap bm3 = baseActivity.application.bitmap;
            int i1 = bm3.getWidth();
            strb.append(i1);
            strb.append(", height: ");
            Bitmap bm4 = baseActivity.application.bitmap;
            int i2 = bm4.getHeight();
            strb.append(i2);
            Log.e(tag, strb.toString());
            // The intent is built from targetActivity but started from baseActivity, so both must
            // be live activities.
            Intent intent = new Intent(targetActivity, ActivityGlitch.class);
            baseActivity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            tag = "TAG";
            strb = new StringBuilder();
            strb.append("error: ");

            strb.append(e.getMessage());
            Log.e(tag, strb.toString());
        }
    }
}
