/*
 * An article reader. initData loads every UniversalData row whose title2 matches the "title2"
 * extra, retrying with the simplified form when nothing matches. It stamps today's date as read on
 * all those rows, and derives the collected state from the first row's collection flag. The
 * collect button flips that flag on every matching row. An interstitial ad shows in initView, and
 * a banner loads only for more than three rows. The right title opens a popup for text size or
 * letter spacing.
 */
package com.sy.am.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.essay.app.base.BaseActivity;
import app.base.framework.BasePopupWindow;
import app.essay.config.AppSettings;
import app.essay.ads.AdManager;
import app.home.list.ArticleAdapter;
import app.picker.ItemSelectListener;
import app.picker.ListPopup;
import app.text.util.AppUtils;
import ui.listeners.card.ArticlesItemClickListener;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.List;

import org.litepal.LitePal;

/**
 * 文章阅读页：按 "title2" 列出文章的全部段落，记录今日阅读，可收藏文章
 */
public class ArticlesListActivity extends BaseActivity {

    public TitleBar titleBar;
    public WrapRecyclerView recyclerView;
    public ImageView collectButton;
    public LinearLayout adLayout;
    public ArticleAdapter adapter;
    /**
     * After initData this holds the form that matched in the database, and the read and collection
     * updates use it.
     */
    public String title2 = "";
    public List<UniversalData> data;
    public boolean collected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_articles_list;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.tb_articles_list_activity);
        recyclerView = findViewById(R.id.rv_articles_list);
        collectButton = findViewById(R.id.iv_articles_collect);
        adLayout = findViewById(R.id.ll_ad);
        collectButton.setOnClickListener(this);
        adapter = new ArticleAdapter(this);
        adapter.setOnItemClickListener(new ArticlesItemClickListener(this));
        recyclerView.setAdapter(adapter);
        AdManager.showInterstitial(getActivity());
    }

    @Override
    public void initData() {
        title2 = getIntent().getStringExtra("title2");
        data = LitePal.where("title2 = ?", title2).find(UniversalData.class);
        // An empty result triggers one retry with the simplified title; if that also finds
        // nothing, data stays empty.
        if (data.isEmpty()) {
            // 繁体显示时传来的是繁体标题，库里存的是简体
            title2 = AppUtils.toSimplified(title2);
            data = LitePal.where("title2 = ?", title2).find(UniversalData.class);
        }
        // Language index 1 shows the title converted; other indexes show it as stored.
        titleBar.setTitle(AppSettings.languageIndex == 1 ? AppUtils.convertText(title2) : title2);
        adapter.items = data;
        adapter.notifyDataSetChanged();
        // The footer is added after the rows and marks the end of the article.
        TextView footer = recyclerView.addFooterView(R.layout.one_item);
        footer.setText(getString(R.string.string_read_end));

        // 标记为今日已读
        UniversalData read = new UniversalData();
        // Every row with this title2 gets today's read date.
        read.setIsArticlesRead(AppUtils.todayDate());
        read.updateAll("title2 = ?", title2);

        // The first row stands for the whole article, and an empty result counts as not collected.
        String flag = data.isEmpty() ? null : data.get(0).getCollectionTitle2();
        collected = flag != null && flag.contains("1");
        showCollected();
        // The banner only loads when there are more than three rows.
        if (data.size() > 3) {
            AdManager.loadBanner(getActivity(), adLayout);
        }
    }

    private void showCollected() {
        collectButton.setImageResource(collected ? R.drawable.ic_shoucang_red_48 : R.drawable.ic_shoucang_huise_48);
    }

    @Override
    public void onClick(View view) {
        if (view == collectButton) {
            // The flag is flipped locally, written to all matching rows as "1" or empty, and then
            // the icon is redrawn.
            collected = !collected;
            UniversalData collection = new UniversalData();
            collection.setCollectionTitle2(collected ? "1" : "");
            collection.updateAll("title2 = ?", title2);
            showCollected();
        }
    }

    @Override
    public void onRightClick(View view) {
        ListPopup popup = new ListPopup(this);
        popup.setItems(
                getString(R.string.string_set_text_size),
                getString(R.string.string_set_text_letter_spacing));
        popup.itemListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(BasePopupWindow popup, int position, Object item) {
                // Position 0 opens the text size dialog; any other position opens letter spacing.
                if (position == 0) {
                    AppUtils.showTextSizeDialog(getActivity());
                } else {
                    AppUtils.showLetterSpacingDialog(getActivity());
                }
            }
        };
        popup.show(view);
    }
}
