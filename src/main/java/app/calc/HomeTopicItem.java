package app.calc;

/**
 * One publication of the home feed.
 */
public final class HomeTopicItem {
    public final String title;
    public final String content;
    public final byte[] image;
    // Publications are shown as text rows (HomeAdapter view type 1).
    public final int type = 1;

    /**
     * type is 1 for every instance; only title, content and image vary.
     */
    public HomeTopicItem(String title, String content, byte[] image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }
}
