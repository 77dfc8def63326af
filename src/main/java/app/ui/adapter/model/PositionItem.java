package app.ui.adapter.model;

/**
 * The drawable resource id of a card background, loaded by SelectCardAdapter.
 */
public class PositionItem {

    public int imageId;

    public PositionItem(int imageId) {
        this.imageId = imageId;
    }
}
