package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wires the check box of each picker row to its screen: a click on the check toggles the row, a
 * long click on the row toggles it while the selection is below the limit.
 */
public final class PickerCheckBinder implements RecyclerView.OnChildAttachStateChangeListener {

    public interface Host {
        void toggle(int position);

        boolean belowLimit();
    }

    public final RecyclerView recyclerView;
    public final int checkId;
    public final Host host;

    public PickerCheckBinder(RecyclerView recyclerView, int checkId, Host host) {
        this.recyclerView = recyclerView;
        this.checkId = checkId;
        this.host = host;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Every attached row must contain a view with checkId; otherwise check is null and the
        // calls below fail.
        View check = view.findViewById(checkId);
        check.setOnClickListener(v -> {
            // The position is read at click time rather than at attach time, because rows get
            // recycled and moved. NO_POSITION shows up while a row is being removed or before
            // layout.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                host.toggle(position);
            }
        });
        // A long click goes through the check's click, so both gestures share the position lookup.
        // Returning true consumes it even at the limit.
        view.setOnLongClickListener(v -> {
            if (host.belowLimit()) {
                check.performClick();
            }
            return true;
        });
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
