/*
 * List adapter whose rows are plain code-built TextViews showing each item's toString(). Each
 * ViewHolder reads the shared items list and context from the adapter, so items must be set
 * (ListPopup.setItems does this) before binding. The first row gets extra top padding, so the list
 * does not start flush against its container.
 */
package app.picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.common.BaseListAdapter;
import lib.base.BaseAdapter;

import com.shenyang.student.high.school.classification.composition.R;

public final class ListAdapter extends BaseListAdapter {
    public ListAdapter(Context context, Placeholder placeholder) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated and viewType is not read, so every row gets the same holder type.
        return new ItemHolder();
    }

    public final class ItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final TextView textView;
        public ItemHolder() {
            // The TextView is handed to the base holder as itemView, so the cast on the next line
            // always succeeds.
            super(new TextView(context));
            textView = (TextView) itemView;
            textView.setTextColor(getColor(R.color.black50));
            // The single-argument setTextSize is in sp, so row text scales with the user's font
            // size setting.
            textView.setTextSize(16);
        }

        @Override
        public void onBindView(int position) {
            textView.setText(items.get(position).toString());
            // Start and end padding are 12dp and bottom is 10dp; top is 12dp only for position 0.
            // For example, at density 2.0 the first row gets 24px on top and later rows get 0. The
            // int cast truncates the pixel value.
            textView.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 12 : 0, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        }
    }
}
