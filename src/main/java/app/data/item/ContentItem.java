package app.data.item;

/**
 * One row of a topic page: an image (type 0) or formula text (type 1).
 */
public final class ContentItem {
    public final int type;
    public final byte[] image;
    public final String text;

    /**
     * Only one of image and text is set; TopicFragment passes null for the other.
     */
    public ContentItem(int type, byte[] image, String text) {
        this.type = type;
        this.image = image;
        this.text = text;
    }
}
