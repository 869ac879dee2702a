/*
 * Holds the picked image and its path for screens that read them through getApplication.
 */
package com.photoGrid.editor.collageapp;

import android.app.Application;
import android.graphics.Bitmap;

public class MyApplication extends Application {
    public static int imageWidth, imageHeight;
    public String imagePath;
    public Bitmap bitmap;
}
