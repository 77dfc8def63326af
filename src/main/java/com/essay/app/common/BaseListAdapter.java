/*
 * Adapter that keeps its rows in a public list plus a hasMore flag, and reports each change to the
 * RecyclerView: a full refresh on setData and clearData, and a range insert on addData.
 * BaseViewHolder lets row holders reach this adapter.
 */
package com.essay.app.common;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.base.BaseAdapter;

/**
 * 持有数据列表的适配器：设置、追加、清空数据，并记录是否还有更多。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    public List<T> items;

    public boolean hasMore;

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public void setData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (items == null || items.isEmpty()) {
            // An empty or null list is replaced by the given list object itself, so later appends
            // and clears change the caller's list.
            setData(data);
            return;
        }
        int start = items.size();
        items.addAll(data);
        // With 5 rows and 3 new ones, positions 5 to 7 are reported as inserted.
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        if (items == null || items.isEmpty()) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public abstract class BaseViewHolder extends ViewHolder {

        public BaseViewHolder(int id) {
            super(id);
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public BaseListAdapter<T> outerAdapter() {
            return BaseListAdapter.this;
        }
    }
}
