package app.ui.adapter.model;

/**
 * Plain holder for a title, subtitle and image resource id; all fields stay publicly writable.
 */
public class TitleItem {

    public String title;

    public String subtitle;

    public int imageId;

    public TitleItem(String title, String subtitle, int imageId) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageId = imageId;
    }
}
