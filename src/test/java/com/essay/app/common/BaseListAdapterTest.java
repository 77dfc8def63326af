/*
 * Checks StatusAdapter's list operations and item clicks through a real RecyclerView: two addData
 * calls append rather than replace, a click on a row's itemView reports its adapter position, and
 * clearData empties the adapter.
 */
package com.essay.app.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.StatusAdapter;

import com.sy.am.ui.activity.AboutActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void addClearAndItemClick() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StatusAdapter adapter = new StatusAdapter(activity);
        List<Integer> clicked = new ArrayList<>();
        // itemClickListener is a public field, and the lambda receives the list, the row view and
        // the position.
        adapter.itemClickListener = (recyclerView, itemView, position) -> clicked.add(position);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(adapter);

        // Each batch is wrapped in an ArrayList so the adapter receives resizable lists.
        adapter.addData(new ArrayList<>(Arrays.asList("甲", "乙")));
        adapter.addData(new ArrayList<>(Arrays.asList("丙")));
        assertEquals(3, adapter.getItemCount());

        // A fixed 480 by 800 layout gives all three rows child views.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(3, recyclerView.getChildCount());
        StatusAdapter.StatusHolder third = (StatusAdapter.StatusHolder)
                recyclerView.getChildViewHolder(recyclerView.getChildAt(2));
        assertEquals("丙", third.statusText.getText().toString());
        third.itemView.performClick();
        // Position 2 is reported for the third row.
        assertEquals(Arrays.asList(2), clicked);

        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }
}
