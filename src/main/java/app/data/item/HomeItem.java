package app.data.item;

/**
 * One row of the home feed; type picks the row kind (HomeAdapter's view types 0 to 5).
 */
public final class HomeItem {
    /**
     * type is final; image, title and text stay null unless a constructor below sets them.
     */
    public final int type;
    public byte[] image;
    public String title;
    public String text;

    // A row that binds its own data: the courses strip (2), an ad (4) or the chart (5).
    public HomeItem(int type) {
        this.type = type;
    }

    // The topic of the day (3): course name, topic name and course image.
    public HomeItem(String title, String text, byte[] image) {
        this(3);
        this.title = title;
        this.text = text;
        this.image = image;
    }

    // A publication row with its one text.
    public HomeItem(int type, String text) {
        // Nothing checks type here; the caller picks the row kind.
        this(type);
        this.text = text;
    }
}
