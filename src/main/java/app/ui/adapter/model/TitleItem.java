package app.ui.adapter.model;

/**
 * Plain holder for a title, subtitle and count; all fields stay publicly writable.
 */
public class TitleItem {

    public String title;

    public String subtitle;

    public int count;

    public TitleItem(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
