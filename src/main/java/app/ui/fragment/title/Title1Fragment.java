/*
 * Builds a list of first-level title entries for a TitleListAdapter that opens Title2ListActivity.
 * newInstance packs the titles, a starting id, a drawable number range and a random flag into the
 * arguments. initView wires the adapter, and showData rebuilds the items from those arguments.
 * Each title becomes a TitleItem whose subtitle string and picture are looked up by numbered
 * resource names. onDestroy clears the items and drops the view and adapter references.
 */
package app.ui.fragment.title;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.am.aop.SingleClick;
import com.essay.app.base.BaseActivity;
import app.base.BaseMvpFragment;
import app.home.list.TitleListAdapter;
import app.ui.adapter.model.TitleItem;
import app.text.util.AppUtils;

import com.hjq.widget.layout.WrapRecyclerView;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.Title2ListActivity;

import java.util.ArrayList;
import java.util.List;

import lib.base.BaseAdapter;

/**
 * 一级标题页面
 */
public class Title1Fragment extends BaseMvpFragment<BaseActivity>
        implements BaseAdapter.OnItemClickListener {


    public WrapRecyclerView recyclerView;

    /**
     * title_id numbers the subtitle string for the first title and rises by one per title. picture
     * and picture_end bound the drawable numbers used for the pictures.
     */
    public static Title1Fragment newInstance(String[] title, int title_id, int picture, int picture_end, boolean isRandom) {
        Title1Fragment fragment= new Title1Fragment();
        Bundle bundle=new Bundle();
        bundle.putStringArray("title",title);
        bundle.putInt("id",title_id);
        bundle.putInt("picture",picture);
        bundle.putInt("pictureend",picture_end);
        bundle.putBoolean("other",isRandom);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TitleListAdapter adapter;

    public List<TitleItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_title1;
    }

    @Override
    public void initView() {
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_title1_list);
        adapter = new TitleListAdapter(getContext(), Title2ListActivity.class);
        adapter.checkRecyclerViewState();
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showData() {
        // 加载条目
        if(items != null) {
            // Clearing first keeps repeated showData calls from appending duplicates to the same
            // list.
            items.clear();
        }
        int title_id = getArguments().getInt("id");
        int picture = getArguments().getInt("picture");
        int picture_end = getArguments().getInt("pictureend");
        Bundle bundle = getBundle();
        // The random flag is read from getBundle() rather than getArguments(), and it is false
        // when that returns null.
        boolean isRandom = bundle != null && bundle.getBoolean("other",false);
        // Without the random flag this value is not used: every title then gets drawable
        // fotor_<picture>.
        int rnd = AppUtils.randomInt(picture,picture_end);
        for(String item:getArguments().getStringArray("title")) {
            if (isRandom){
                // Math.min keeps the lower bound at or below picture_end once picture grows past
                // it. With picture 3 and picture_end 4, the bounds are (3, 4), then (4, 4), then
                // (4, 4) again, because picture 5 is clamped to 4.
                rnd = AppUtils.randomInt(Math.min(picture, picture_end),picture_end);
            }
            // Resource names are built by number. For example, id 5 with two titles looks up
            // string_title1_language_5 and then string_title1_language_6.
            items.add(new TitleItem(
                    item, getString(AppUtils.getResourceId(getContext(),"string","string_title1_language_"+title_id)),
                    AppUtils.getResourceId(getContext(),"drawable", "fotor_" + (isRandom ? rnd : picture))));
            if (isRandom) {
                // This raises the lower bound of later random draws, which stops at picture_end;
                // the drawable name in random mode uses rnd, not picture.
                picture = picture + 1;
            }
            title_id = title_id + 1;
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    @SingleClick
    public void onClick(View view) {

    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (items != null){
            items.clear();
            items = null;
        }
        if (recyclerView != null){
            recyclerView = null;
        }
        if (adapter != null){
            adapter = null;
        }
    }

}
