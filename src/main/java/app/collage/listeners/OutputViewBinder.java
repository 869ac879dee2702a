/*
 * Looks up the output screen's views through the window's decor view. It stores the image and
 * title views on ActivityOutput and keeps the back, share, WhatsApp, Facebook and Instagram views
 * here. Each of those five gets a click listener that receives this binder and the activity.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.R;

public class OutputViewBinder {

    public View whatsappView, instagramView, backView, shareView, facebookView;

    /**
     * Must run after the activity's content view is set; otherwise findViewById returns null and
     * the setOnClickListener calls throw.
     */
    public OutputViewBinder(ActivityOutput outputActivity) {

        View decorView = outputActivity.getWindow().getDecorView();

        // The output image and title are written straight into activity fields rather than kept on
        // this binder.
        outputActivity.outputImage = decorView.findViewById(R.id.Imgoutput);

        this.backView = decorView.findViewById(R.id.Imgback);

        this.backView.setOnClickListener(new OutputBackClickListener(this,outputActivity));

        outputActivity.titleText = decorView.findViewById(R.id.TvTitle);

        this.shareView = decorView.findViewById(R.id.Slshare);
        this.shareView.setOnClickListener(new OutputShareListener(this,outputActivity));


        this.whatsappView = decorView.findViewById(R.id.Slwhtsup);
        this.whatsappView.setOnClickListener(new OutputWhatsappListener(this,outputActivity));

        this.facebookView = decorView.findViewById(R.id.Slfb);
        this.facebookView.setOnClickListener(new OutputFacebookListener(this,outputActivity));

        this.instagramView = decorView.findViewById(R.id.Slinsta);
        this.instagramView.setOnClickListener(new OutputInstagramListener(this,outputActivity));


    }
}
