/*
 * Makes sure storage permission is handled before the colour-splash screen saves its image.
 */
package app.collage.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class SaveStoragePermissionClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public SaveStoragePermissionClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {

        // Runtime permission requests exist only from API 23 on. Earlier versions grant these
        // permissions at install, so saving continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives in the activity's permission result callback under code 786,
            // which keeps it apart from the 787 request in StoragePermissionClickListener.
            splash.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
        } else {
            splash.continueAfterSavePermission();
        }
    }
}
