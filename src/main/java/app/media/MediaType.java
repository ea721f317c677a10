package app.media;

/**
 * The kind of media saved to the MediaStore; the order picks the collection (images, video,
 * audio).
 */
public enum MediaType {
    /**
     * Extensions carry their dot, so a name is base + getExtension(), e.g. "photo" + ".jpg".
     */
    Image(".jpg"),
    Video(".mp4"),
    Audio(".mp3");

    private final String extension;

    MediaType(String extension) {
        this.extension = extension;
    }

    /**
     * File-name extension, with its dot, for a new entry of this type.
     */
    public String getExtension() {
        return extension;
    }
}
