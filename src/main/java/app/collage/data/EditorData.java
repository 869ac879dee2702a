package app.collage.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.launch.model.EmojiItem;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data shared by the editor screens: the image being edited and the emoji, sticker and background
 * lists read from the bundled data file.
 */
public class EditorData {
    public static String dataFile = "editor_data.json";
    private static EditorData instance;
    public static Uri imageUri;
    public static ArrayList<EmojiItem> emojiCategoryList, stickerCategoryList;
    public static ArrayList<ArrayList<String>> backgrounds;
    public Bitmap bitmap;
    public File imageFile;

    public interface EditorReadyCallback {
        void onComplete(boolean failed);
    }

    /**
     * Synchronized so that two first calls at the same moment still create only one instance.
     */
    public static synchronized EditorData getInstance() {
        if (instance == null) {
            instance = new EditorData();
        }
        return instance;
    }

    // The screens call these at fixed points; the shared state lives in the instance and the
    // statics, so each only makes sure the instance exists.
    public static void init() {
        getInstance();
    }

    public static void prepare() {
        getInstance();
    }

    public static void update() {
        getInstance();
    }

    public static void reset() {
        getInstance();
    }

    /** Reads the data file on a background thread, then fills the lists and calls back on the main thread. */
    public static void load(Context context, EditorReadyCallback callback) {
        // The application context is used so the background thread holds no reference to the
        // calling activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = app.getAssets().open(dataFile)) {
                // With "\A" as the delimiter, the Scanner returns the whole stream as one token.
                // An empty file makes next() throw, which is reported below as a failure.
                JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                ArrayList<EmojiItem> emojis = categories(json.getJSONArray("emojis"));
                ArrayList<EmojiItem> stickers = categories(json.getJSONArray("stickers"));
                ArrayList<ArrayList<String>> groups = new ArrayList<>();
                JSONArray array = json.getJSONArray("backgrounds");
                for (int i = 0; i < array.length(); i++) {
                    ArrayList<String> paths = new ArrayList<>();
                    JSONArray group = array.getJSONArray(i);
                    for (int j = 0; j < group.length(); j++) {
                        paths.add(group.getString(j));
                    }
                    groups.add(paths);
                }
                // The statics are assigned together on the main thread, and only after all three
                // lists have parsed. A failure part way through therefore leaves the previous
                // lists in place.
                main.post(() -> {
                    emojiCategoryList = emojis;
                    stickerCategoryList = stickers;
                    backgrounds = groups;
                    callback.onComplete(false);
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A missing file, malformed JSON or a missing key all end here, with failed set to
                // true and the lists unchanged.
                main.post(() -> callback.onComplete(true));
            }
        }).start();
    }

    private static ArrayList<EmojiItem> categories(JSONArray array) throws Exception {
        ArrayList<EmojiItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Each category's thumbnails are kept as the raw JSON text of its array, not parsed
            // here.
            list.add(new EmojiItem(item.getString("name"), item.getJSONArray("thumbnailJson").toString()));
        }
        return list;
    }
}
