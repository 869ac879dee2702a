/*
 * Dialog button handler that asks at runtime for storage read and write permissions and the camera
 * permission.
 */
package app.collage.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class ColorSplashPermissionListener implements DialogInterface.OnClickListener {
    private final Bird_ActivityColorSplash activity;

    public ColorSplashPermissionListener(Bird_ActivityColorSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23 (M); below that the permissions are
        // granted at install, so nothing is asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d(activity.logTag, "requesting camera permission");
            // The outcome returns to the activity's onRequestPermissionsResult with request code
            // 788.
            activity.requestPermissions(new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"},
                    788);
        }
    }
}
