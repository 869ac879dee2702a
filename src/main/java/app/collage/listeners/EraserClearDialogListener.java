/*
 * On a tap, asks in an AlertDialog whether eraser progress may be discarded. The answer goes to
 * one of two listeners, both built on the same eraser activity: Yes goes to
 * EraserResetDialogListener and No to CancelDialogListener.
 */
package app.collage.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class EraserClearDialogListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserClearDialogListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View view)
    {
        Bird_ActivityEraser activity = this.eraserActivity;


        // The activity is the dialog's context, so the dialog is shown over the eraser screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Are you sure?");
        alertDialog.setMessage("Progress will be lost.");

        // No sits on the neutral button and Yes on the negative one.
        alertDialog.setNeutralButton("No", new CancelDialogListener(activity));
        alertDialog.setNegativeButton("Yes", new EraserResetDialogListener(activity));
        alertDialog.show();
    }
}
