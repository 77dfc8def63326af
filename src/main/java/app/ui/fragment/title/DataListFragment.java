/*
 * Shows a list of UniversalData rows in an ImageListAdapter. initView picks the rows: those whose
 * title2 equals the "title" argument, or the result of AppUtils.findUniqueCollections() when that
 * argument is empty. It then builds the adapter. showData hands the rows to the adapter, adds a
 * closing footer for titled lists and loads a banner ad for longer lists. Because showData reads
 * adapter and data, initView must have run before it. onDestroy drops the rows and releases the
 * ads under the root layout.
 */
package app.ui.fragment.title;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.base.BaseActivity;
import app.base.BaseMvpFragment;
import app.essay.config.AppSettings;
import app.essay.ads.AdManager;
import app.home.list.ImageListAdapter;
import app.text.util.AppUtils;

import com.hjq.widget.layout.WrapRecyclerView;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.LinkedList;
import java.util.List;

import lib.base.BaseAdapter;

import org.litepal.LitePal;

/**
 * 标题列表
 */
public final class DataListFragment extends BaseMvpFragment<BaseActivity>
        implements BaseAdapter.OnItemClickListener {

    public WrapRecyclerView recyclerView;
    public String title = "";
    public ImageListAdapter adapter;
    public LinearLayout adLayout;
    public RelativeLayout mainLayout;
    public List<UniversalData> data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data1_list;
    }

    @Override
    public void initView() {
        title = getArguments().getString("title");
        if (data != null && data.size()>0){
            data.clear();
        }
        if (title != null && !title.equals("")){
            // Only these four columns are loaded into each UniversalData by this query.
            data  = LitePal.select("title1","title2","data1","collectionData1")
                    .where("title2 = ?",title).find(UniversalData.class);
        } else {
            data  = AppUtils.findUniqueCollections();
        }

        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_data1_list_list);
        adLayout =  findViewById(R.id.ll_ad);
        mainLayout = (RelativeLayout) findViewById(R.id.mainRlt);
        int size = data.size();
        // One entry per row, each the value 10, so three rows give [10, 10, 10]. The adapter
        // receives this list together with AppSettings.showImages.
        LinkedList<Integer> banners = new LinkedList<Integer>();
        for (int i = 0; i < size; i++) {
            banners.add(
                    10
            );
        }
        adapter = new ImageListAdapter(getContext(), AppSettings.showImages,banners);
        adapter.checkRecyclerViewState();
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing before nulling empties the list object itself, not just this reference to it.
        if (data != null){
            data.clear();
            data = null;
        }
        if (adapter != null){
            adapter = null;
        }
        AdManager.releaseWithRoot(mainLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showData() {
        adapter.items = data;
        adapter.notifyDataSetChanged();
        // The footer with the end-of-reading text is added only for a titled list, never for the
        // collection view.
        if (title != null && !title.equals("")) {
            TextView headViewTxt = (TextView) recyclerView.addFooterView(R.layout.one_item);
            headViewTxt.setText(getString(R.string.string_read_end));

        }
        // The banner loads only when there are more than three rows: four rows load it, three do
        // not.
        if(data.size() > 3) {
            AdManager.loadBanner(getActivity(), adLayout);
        }
    }

}
