/*
 * Once the media scanner has indexed a saved background, opens uCrop's crop screen on the scanned
 * content URI. The result is written to destination.jpg in the app's cache directory.
 */
package app.collage.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class UCropLaunchListener implements MediaScannerConnection.OnScanCompletedListener {
    private final ActivityListofBackground.SaveBackgroundTask task;

    public UCropLaunchListener(ActivityListofBackground.SaveBackgroundTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The same cache file is used every time, so each crop overwrites the previous output.
        Uri destinationUri = Uri.fromFile(new File(task.outer.getCacheDir(), "destination.jpg"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The extras are keyed by the input and output URI names that UCropActivity reads.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        intent.setClass(task.outer, UCropActivity.class);
        intent.putExtras(bundle);
        // The crop result returns to the activity's onActivityResult with request code 69.
        task.outer.startActivityForResult(intent, 69);
    }
}
