// Stand-in for com.hjq.widget.layout.WrapRecyclerView (AndroidProject widget library, not served by Maven Central):
// a RecyclerView whose adapter is wrapped so footer views show after the items.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Whatever adapter is set gets wrapped in an inner adapter that lists footer views after its items
 * and passes on the adapter's change events. Footer rows are never bound, and getItemViewType
 * records which footer the next onCreateViewHolder call uses.
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> footerViews = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();

    public WrapRecyclerView(Context context) {
        this(context, null);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter.setInner(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** 在列表末尾加一个底部布局并返回它 */
    @SuppressWarnings("unchecked")
    public <V extends View> V addFooterView(int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        footerViews.add(view);
        wrapAdapter.notifyDataSetChanged();
        return (V) view;
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {

        private static final int FOOTER_TYPE = Integer.MIN_VALUE + 1;

        private Adapter inner;
        private int footerPosition;

        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        void setInner(Adapter adapter) {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(observer);
            }
            inner = adapter;
            if (inner != null) {
                inner.registerAdapterDataObserver(observer);
            }
            notifyDataSetChanged();
        }

        private int innerCount() {
            return inner == null ? 0 : inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return innerCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= innerCount()) {
                footerPosition = position - innerCount();
                return FOOTER_TYPE;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                View view = footerViews.get(footerPosition);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < innerCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (inner != null) {
                inner.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (inner != null) {
                inner.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}
