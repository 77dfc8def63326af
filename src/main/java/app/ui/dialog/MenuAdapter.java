/*
 * Row adapter for ActionMenu. It draws each item's toString text, applies the menu's text color
 * when one is set, hides the divider under the last row, and sends row clicks back to the menu's
 * onItemClick. ActionMenu assigns items and textColor directly and then notifies.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionMenu 的条目列表，最后一行不显示分割线
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ActionMenu menu;
    /**
     * ActionMenu.setList replaces this list as a whole rather than changing it in place.
     */
    public List<Object> items = new ArrayList<>();
    /** 条目文字颜色，0 为布局里的颜色 */
    int textColor;

    MenuAdapter(ActionMenu menu) {
        this.menu = menu;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false)) {};
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is looked up at click time; ActionMenu uses it for getItem
                // and passes it to the listener.
                menu.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_menu_text);
        textView.setText(getItem(position).toString());
        // A value of zero skips the call, so rows keep the color from the layout.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        // With three items, position 2 hides the divider and positions 0 and 1 show it; this is
        // set on every bind because holders move between positions.
        holder.itemView.findViewById(R.id.v_menu_line)
                .setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
