/*
 * Fragment listing card rows. With a non-empty title argument it loads the LitePal rows whose
 * title2 equals that title; otherwise it uses the result of AppUtils.findUniqueCollections.
 * initView loads the data and builds the adapter with one background number per row. showData
 * hands the rows to the adapter, adds an end-of-list footer for titled lists and loads a banner
 * for longer lists. onDestroy releases the ad views.
 */
package com.essay.app.ui.fragment.list;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.essay.app.base.BaseActivity;
import app.base.BaseMvpFragment;
import app.essay.ads.AdManager;
import app.home.list.CardAdapter;
import app.text.util.AppUtils;

import com.hjq.widget.layout.WrapRecyclerView;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 卡片列表：给定标题的段落，标题为空时为收藏的段落（好词好句）
 */
public final class CardFragment extends BaseMvpFragment<BaseActivity> {

    public WrapRecyclerView recyclerView;
    public String title = "";
    public CardAdapter adapter;
    public LinearLayout adLayout;
    public RelativeLayout mainLayout;
    public List<UniversalData> data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public void initView() {
        // Requires arguments to be set; a missing title leaves title null, which takes the second
        // branch.
        title = getArguments().getString("title");
        if (title != null && !title.equals("")) {
            // CardAdapter 显示 data1Sorting，并按 collectionData1 显示收藏图标
            data = LitePal.select("title1", "title2", "data1", "collectionData1", "data1Sorting")
                    .where("title2 = ?", title).find(UniversalData.class);
        } else {
            data = AppUtils.findUniqueCollections();
        }
        recyclerView = findViewById(R.id.rv_card_list);
        adLayout = findViewById(R.id.ll_ad);
        mainLayout = findViewById(R.id.mainRlt);
        // 每行一张 fotor_ 背景
        boolean random = getArguments().getBoolean("other", false);
        List<Integer> fotorIds = new ArrayList<>();
        // With "other" true each row gets AppUtils.randomInt(1, 200), otherwise every row gets 10;
        // the list has one entry per data row, so data must be non-null here.
        for (int i = 0; i < data.size(); i++) {
            fotorIds.add(random ? AppUtils.randomInt(1, 200) : 10);
        }
        adapter = new CardAdapter(getContext(), fotorIds);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showData() {
        // Rows are assigned directly, so the adapter holds this same list.
        adapter.items = data;
        adapter.notifyDataSetChanged();
        if (title != null && !title.equals("")) {
            TextView footer = recyclerView.addFooterView(R.layout.one_item);
            footer.setText(getString(R.string.string_read_end));
        }
        // Four or more rows load a banner into adLayout; three or fewer show none.
        if (data.size() > 3) {
            AdManager.loadBanner(getActivity(), adLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.releaseWithRoot(mainLayout);
    }
}
