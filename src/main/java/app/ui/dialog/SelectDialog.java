/*
 * List picker inside CommonDialog that keeps the chosen positions and their strings in a map. Row
 * clicks go through toggle, which updates the map and redraws, and the adapter checks every row
 * found in it. In single mode a click replaces the choice; otherwise it adds or removes that row.
 * Confirm hands a copy of the map to the SelectionListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择对话框：确定时把选中的位置和条目交给 SelectionListener
 */
public final class SelectDialog extends CommonDialog<SelectDialog> {

    private final RecyclerView recyclerView;
    /**
     * Keys are row positions and values are the strings at those positions; toggle, setSelect, the
     * adapter and onConfirm all share this map.
     */
    private final HashMap<Integer, String> selected = new HashMap<>();
    private List<String> items;
    private boolean single;
    public SelectionListener<String> listener;

    public SelectDialog(Context context) {
        super(context, R.layout.dialog_select);
        recyclerView = findViewById(R.id.rv_select_list);
        recyclerView.setAdapter(new SelectAdapter());
    }

    public SelectDialog setList(String... list) {
        // Arrays.asList wraps the varargs array as a fixed-size list.
        items = Arrays.asList(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    /** 只能选一项 */
    public SelectDialog setSingleSelect() {
        single = true;
        return this;
    }

    /**
     * setList must be called first, since each position is looked up in items; the given positions
     * are added to the current selection rather than replacing it.
     */
    public SelectDialog setSelect(int... positions) {
        for (int position : positions) {
            selected.put(position, items.get(position));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    private void toggle(int position) {
        // In single mode a click on the chosen row keeps it selected; in multi mode the row is
        // removed, so {0, 2} becomes {0} after clicking 2.
        if (selected.containsKey(position)) {
            if (!single) {
                selected.remove(position);
            }
        } else {
            // Single mode clears the map before adding: with {1} selected, clicking 3 leaves {3}.
            if (single) {
                selected.clear();
            }
            selected.put(position, items.get(position));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onConfirm(SettingItem dialog) {
        if (listener != null) {
            // A copy is passed so that changes the listener makes do not reach the dialog's own
            // map.
            listener.onSelected(dialog, new HashMap<>(selected));
        }
    }

    @Override
    protected void onCancel(SettingItem dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    private final class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select, parent, false)) {};
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckedTextView textView = (CheckedTextView) holder.itemView;
            textView.setText(items.get(position));
            textView.setChecked(selected.containsKey(position));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setList is called, which lets the adapter be attached before
            // any items exist.
            return items == null ? 0 : items.size();
        }
    }
}
