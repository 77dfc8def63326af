/*
 * Item click listener for the articles list. A click only checks that the activity reference is
 * non-null and throws NullPointerException when it is null.
 */
package ui.listeners.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.am.ui.activity.my.ArticlesListActivity;

import java.util.Objects;

import lib.base.BaseAdapter;

public final class ArticlesItemClickListener implements BaseAdapter.OnItemClickListener {
    public final ArticlesListActivity activity;

    // Item clicks trigger no action here
    @Override 
    public final void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Objects.requireNonNull(activity);
    }

    public ArticlesItemClickListener(ArticlesListActivity activity) {
        this.activity = activity;
    }
}
