package app.launch.model;

import java.io.Serializable;

/**
 * One emoji or sticker category: its name and a JSON array of {"url": ...} thumbnails.
 */
public class EmojiItem implements Serializable {
    public final String name;
    /**
     * Kept as JSON text so the item holds only strings and can pass through a Bundle as
     * Serializable.
     */
    public final String thumbnailJson;

    public EmojiItem(String name, String thumbnailJson) {
        this.name = name;
        this.thumbnailJson = thumbnailJson;
    }
}
