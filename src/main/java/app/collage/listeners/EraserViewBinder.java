/*
 * Looks up the eraser screen's controls through the activity window's decor view, stores them in
 * Bird_ActivityEraser's fields and in this binder's own fields, and attaches a click listener to
 * each button. Each listener receives both this binder and the activity. The constructor must run
 * after the activity's content view is set; otherwise findViewById returns null and the first
 * setOnClickListener throws a NullPointerException.
 */
package app.collage.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;
import com.photoGrid.editor.collageapp.Bird_Touchview.BrushView;
import com.photoGrid.editor.collageapp.Customview.TouchImageView;
import com.photoGrid.editor.collageapp.R;

/**
 * Keeps plain View references to the buttons it wires, while the activity keeps its own, partly
 * ImageButton-typed, references to the same views.
 */
public class EraserViewBinder {
    public View eraseButton;
    public View backButton;
    public View redoButton;
    public View resetButton;
    public View saveButton;
    public View targetAreaButton;
    public View undoButton;
    public View zoomButton;

    public EraserViewBinder(Bird_ActivityEraser eraser) {
        View decorView = eraser.getWindow().getDecorView();
        eraser.imageViewContainer = decorView.findViewById(R.id.imageViewContainer);
        eraser.offsetSeekBar = decorView.findViewById(R.id.offsetSeekBar);
        View redoBtn = decorView.findViewById(R.id.redoBtn);
        // Looked up twice: the activity field gets an ImageButton cast, the binder keeps a View,
        // so a layout that changed this widget's type would fail at the cast.
        eraser.redoButton = (ImageButton) decorView.findViewById(R.id.redoBtn);
        redoButton = redoBtn;
        redoBtn.setOnClickListener(new EraserRedoListener(this,eraser));


        View resetBtn = decorView.findViewById(R.id.resetBtn);
        eraser.resetButton = (ImageButton) decorView.findViewById(R.id.resetBtn);
        resetButton = resetBtn;
        resetBtn.setOnClickListener(new EraserClearDialogListener(this, eraser));

        View ivSave = decorView.findViewById(R.id.ivSave);
        saveButton = ivSave;
        ivSave.setOnClickListener(new EraserPreviewListener(this, eraser));

        View targetAreaBtn = decorView.findViewById(R.id.targetAreaBtn);
        eraser.targetAreaButton = (ImageButton) decorView.findViewById(R.id.targetAreaBtn);
        targetAreaButton = targetAreaBtn;
        targetAreaBtn.setOnClickListener(new EraserTargetAreaListener(this,eraser));

        // Seek bars and their containers are stored on the activity only; no listeners are
        // attached to them here.
        eraser.thresholdContainer = decorView.findViewById(R.id.thresholdcontainer);
        eraser.thresholdSeekBar = decorView.findViewById(R.id.thresholdSeekBar);


        eraser.topBar = decorView.findViewById(R.id.topBar);

        View undoBtn = decorView.findViewById(R.id.undoBtn);
        eraser.undoButton = decorView.findViewById(R.id.undoBtn);
        undoButton = undoBtn;
        undoBtn.setOnClickListener(new EraserUndoListener(this,eraser));

        eraser.widthContainer = decorView.findViewById(R.id.widthcontainer);
        eraser.widthSeekBar = decorView.findViewById(R.id.widthSeekBar);

        View zoomBtn = decorView.findViewById(R.id.zoomBtn);
        eraser.zoomButton = decorView.findViewById(R.id.zoomBtn);
        zoomButton = zoomBtn;
        zoomBtn.setOnClickListener(new EraserZoomListener(this, eraser));

        eraser.bottomBar = (LinearLayout) decorView.findViewById(R.id.bottomBar);
        eraser.brushView = (BrushView) decorView.findViewById(R.id.brushContainingView);
        // These casts require the layout to declare a BrushView and a TouchImageView under these
        // ids.
        eraser.drawingImageView = (TouchImageView) decorView.findViewById(R.id.drawingImageView);

        View eraseBtn =decorView.findViewById(R.id.eraseBtn);

        eraser.eraseButton = decorView.findViewById(R.id.eraseBtn);
        eraseButton = eraseBtn;
        eraseBtn.setOnClickListener(new EraserEraseListener(this, eraser));



        // The back button has no activity field; only the binder keeps it.
        View backbtn =decorView.findViewById(R.id.backbtn);

        backButton = backbtn;
        backbtn.setOnClickListener(new EraserBackClickListener(this, eraser));
    }
}
