package app.ui.adapter.model;

/**
 * SelectCardAdapter passes position in the same call that otherwise takes a drawable resource id.
 */
public class PositionItem {

    public int position;

    public PositionItem(int position) {
        this.position = position;
    }
}
