/*
 * Lists the card background drawables for selection in a refreshable recycler view. buildCardList
 * fills the shared cardList once with 200 PositionItem entries, which initData hands to
 * SelectCardAdapter. Pull-to-refresh and load-more each post a runnable that receives this
 * activity after one second. Item clicks are routed here but do nothing.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.base.BaseActivity;
import app.home.list.SelectCardAdapter;
import app.ui.adapter.model.PositionItem;
import app.text.util.AppUtils;
import lib.base.BaseAdapter;
import com.ui.base.action.KeyboardUtils;
import ui.listeners.card.CardSelectEmptyRunnable;
import ui.listeners.card.CardSelectShuffleRunnable;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;

public class CardSelectActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    /**
     * Public so the runnables handed this activity below can access the refresh layout, adapter
     * and list.
     */
    public SmartRefreshLayout refreshLayout;
    public WrapRecyclerView recyclerView;
    // 卡片列表适配器
    public SelectCardAdapter adapter;
    public ArrayList<PositionItem> cardList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_card;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.rl_select_card_refresh);
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_select_card_list);
        // 设置刷新和加载监听
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new SelectCardAdapter(getActivity());
        adapter.checkRecyclerViewState();
        // This activity receives item clicks, and onItemClick is empty, so taps have no effect.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        adapter.setData(buildCardList());
        adapter.notifyDataSetChanged();
    }
    public final ArrayList<PositionItem> buildCardList(){
        // The list is filled only while empty, so repeated calls return the same entries without
        // adding duplicates.
        if(cardList == null || cardList.size() <= 0) {
            // i runs from 0 to 199, giving drawable names fotor_0 through fotor_199.
            for (int i = 0; i < 200; i++) {
                PositionItem cardItem = new PositionItem(AppUtils.getResourceId(CardSelectActivity.this, "drawable", "fotor_" + i));
                cardList.add(cardItem);
            }
        }
       // The field itself is returned, not a copy.
       return cardList;
    }
    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both the refresh and the load-more runnable are posted with a 1000 ms delay.
        postDelayed(new CardSelectShuffleRunnable(this), 1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        postDelayed(new CardSelectEmptyRunnable(this), 1000);
    }
    /**
     * {@link BaseAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * {@link KeyboardUtils}
     */
    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hide(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }
}
