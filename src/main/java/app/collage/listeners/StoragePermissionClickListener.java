/*
 * Makes sure storage permission is handled before the colour-splash screen continues its storage
 * step.
 */
package app.collage.listeners;

import android.os.Build;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public StoragePermissionClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // From API 23 on the permission is requested at run time; earlier versions grant it at
        // install and go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer comes back under code 787, separate from the 786 used by
            // SaveStoragePermissionClickListener.
            this.splash.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 787);
        } else {
            this.splash.continueAfterStoragePermission();
        }
    }
}
