/*
 * Dialog button handler that opens the system picker on images in shared external storage.
 */
package app.collage.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class ColorSplashPickImageListener implements DialogInterface.OnClickListener {
    private final Bird_ActivityColorSplash activity;

    public ColorSplashPickImageListener(Bird_ActivityColorSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chosen image comes back to the activity's onActivityResult under request code 1; the
        // dialog and button index are not used.
        activity.startActivityForResult(new Intent(
                        "android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), 1
        );
    }
}
