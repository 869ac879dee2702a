/*
 * Forwards a tap on the Instagram share view to ActivityOutput.shareTo with the fixed argument
 * "4"; the binder argument is not stored.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

public class OutputInstagramListener implements View.OnClickListener {
    public final ActivityOutput outputActivity;

    public OutputInstagramListener(OutputViewBinder viewBinder, ActivityOutput outputAct) {
        this.outputActivity = outputAct;
     }

     @Override
    public void onClick(View v)
     {
             outputActivity.shareTo("4");
     }
}
