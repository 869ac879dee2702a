/*
 * Small helpers used by the ad code. They create a builder, append a boolean and log the whole
 * builder under a tag, and wrap the given views in a new resizable list. The ad argument is not
 * read.
 */
package app.util;

import android.util.Log;
import android.view.View;

import com.facebook.ads.NativeAdBase;

import java.util.ArrayList;
import java.util.Arrays;

public class AdUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void appendAndLog(StringBuilder builder, boolean value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static ArrayList<View> collectClickableViews(NativeAdBase ad, View... views) {
        return new ArrayList<>(Arrays.asList(views));
    }
}
