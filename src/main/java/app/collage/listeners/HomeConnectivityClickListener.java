/*
 * Click handler for the home screen's connectivity dialog: it closes the dialog only when the
 * device is online.
 */
package app.collage.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.photoGrid.editor.collageapp.Activity.Bits_HomeActivity;

public class HomeConnectivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public HomeConnectivityClickListener(Bits_HomeActivity homeActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Bits_HomeActivity.isInternetConnected(activity)) {
            // Offline: the dialog stays open and a toast asks the user to connect.
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is a static field on Bits_HomeActivity, not something this listener
            // holds.
            Bits_HomeActivity.connectionDialog.dismiss();
        }
    }
}
