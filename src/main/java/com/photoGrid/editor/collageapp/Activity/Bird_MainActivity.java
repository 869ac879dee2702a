/*
 * Main tool screen. Some buttons open a screen directly; the others start a gallery pick tagged
 * with a request code. onActivityResult decodes the picked image, stores it in the application
 * object and EditorData, then launches the chosen tool. Artifact, eraser, blur and colour splash
 * show an interstitial and start a timer task that runs every 3 ms. Drip opens its editor
 * directly, and glitch gets the path and bitmap as they are.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import java.io.InputStream;
import java.util.Timer;

import app.collage.data.EditorData;
import app.collage.listeners.ArtifactLaunchTask;
import app.collage.listeners.BlurTimerTask;
import app.collage.listeners.EraserLaunchTask;
import app.collage.listeners.SplashTimerTask;
import app.launch.GlitchLauncher;

/**
 * Tool buttons. Artifact, eraser, blur, glitch and drip first pick an image from the gallery; the
 * request code names the tool that goes on with it.
 */
public class Bird_MainActivity extends BaseActivity {
    /**
     * One request code per tool. onActivityResult branches on them, so they must stay distinct.
     */
    private static final int ARTIFACT = 1, ERASER = 2, BLUR = 3, GLITCH = 4, DRIP = 5;

    /**
     * Each runner starts its own Timer with no delay and a 3 ms period. The task receives the
     * timer, so it holds the handle that can cancel it.
     */
    public class ArtifactLauncher implements Runnable {
        public final Bird_MainActivity mainActivity = Bird_MainActivity.this;

        public void run() {
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new ArtifactLaunchTask(this, timer), 0, 3);
        }
    }

    public class EraserLauncher implements Runnable {
        public final Bird_MainActivity mainActivity = Bird_MainActivity.this;

        public void run() {
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new EraserLaunchTask(this, timer), 0, 3);
        }
    }

    public class MainSplashTimerOwner implements Runnable {
        public final Bird_MainActivity mainActivity = Bird_MainActivity.this;

        public void run() {
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new SplashTimerTask(this, timer), 0, 3);
        }
    }

    public class MainBlurTimerOwner implements Runnable {
        public final Bird_MainActivity mainActivity = Bird_MainActivity.this;

        public void run() {
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new BlurTimerTask(this, timer), 0, 3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pickFor(R.id.btnArtifact, ARTIFACT);
        pickFor(R.id.btnEraser, ERASER);
        pickFor(R.id.btnBlur, BLUR);
        pickFor(R.id.btnGlitch, GLITCH);
        pickFor(R.id.btnDrip, DRIP);
        // Colour splash needs no picked image, so it shows the ad and starts its task at once.
        findViewById(R.id.btnColorSplash).setOnClickListener(v -> {
            FB_Google_Intertitial.show(this);
            new MainSplashTimerOwner().run();
        });
        open(R.id.btnBackgrounds, ActivityListofBackground.class);
        open(R.id.btnDoubleExpose, ActivityDoubleExpose.class);
        open(R.id.btnPip, ActivityPipCamera.class);
        open(R.id.btnStickers, ActivityStickerCategory.class);
        open(R.id.btnMyFiles, MyFileActivity.class);
        open(R.id.btnCustomAd, Bird_ActivityCustomAd.class);
    }

    private void pickFor(int buttonId, int requestCode) {
        // ACTION_PICK on the external images table lets the gallery return one image's URI.
        findViewById(buttonId).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode));
    }

    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI ends here with nothing changed.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream. A failed open or decode leaves bitmap null.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = data.getData().getPath();
        // Glitch is launched before the null check, so it receives whatever decoding produced,
        // null included.
        if (requestCode == GLITCH) {
            new GlitchLauncher(this, path, bitmap, this).run();
            return;
        }
        if (bitmap == null) {
            return;
        }
        // Stored before any launch, because the eraser copies application.bitmap in its onCreate.
        application.imagePath = path;
        application.bitmap = bitmap;
        EditorData.getInstance().bitmap = bitmap;
        // Drip opens without an interstitial.
        if (requestCode == DRIP) {
            startActivity(new Intent(this, Bird_DripPhotoEditorActivity.class));
            return;
        }
        FB_Google_Intertitial.show(this);
        if (requestCode == ARTIFACT) {
            new ArtifactLauncher().run();
        } else if (requestCode == ERASER) {
            new EraserLauncher().run();
        } else {
            new MainBlurTimerOwner().run();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen rather than finishing this one.
        startActivity(new Intent(this, ActivityExit.class));
    }
}
