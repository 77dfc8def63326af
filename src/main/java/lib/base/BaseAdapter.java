/*
 * Base RecyclerView adapter whose view holders, as inner classes, reach the adapter's context,
 * attached RecyclerView and click listener. onBindViewHolder forwards every position to the
 * holder's own onBindView. Each holder sets itself as its row's click handler only if a listener
 * existed when the holder was constructed. The attached RecyclerView is tracked between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, and it also serves as the parent when
 * inflating row layouts.
 */
package lib.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：条目绑定交给 ViewHolder.onBindView，条目点击交给 OnItemClickListener。
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Context context;

    /**
     * Set while attached and null otherwise. The click listener may only be changed while it is
     * null.
     */
    public RecyclerView recyclerView;

    public OnItemClickListener itemClickListener;

    public BaseAdapter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
        this.context = context;
    }

    /**
     * Final, so subclasses bind rows in their holders instead of here.
     */
    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A default layout manager is supplied only when none was set. A subclass returning null
        // from generateDefaultLayoutManager leaves it unset.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(context);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /** 监听器只能在适配器挂到 RecyclerView 之前设置 */
    public void checkRecyclerViewState() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        checkRecyclerViewState();
        itemClickListener = listener;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int id) {
            // Inflates with the attached RecyclerView as parent, so the row gets matching
            // LayoutParams, but passes false so the row is not added to it. When detached, the
            // parent is null.
            this(LayoutInflater.from(context).inflate(id, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is checked once here. Rows built before one was set never get a click
            // handler, which is why setOnItemClickListener refuses once the adapter is attached.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        public abstract void onBindView(int position);

        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            // getLayoutPosition returns NO_POSITION (-1) for a row being removed or not yet laid
            // out. The range check also drops positions past the current item count.
            if (position >= 0 && position < getItemCount() && view == itemView && itemClickListener != null) {
                itemClickListener.onItemClick(recyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
