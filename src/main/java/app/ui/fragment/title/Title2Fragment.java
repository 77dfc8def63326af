/*
 * Loads UniversalData articles for a second-level title, a search or a personal list, and shows
 * them in a MessageListAdapter with pull-to-refresh and load-more. showData, onRefresh and
 * onLoadMore follow one pattern. A worker thread runs loadData and filterArticles, stores the list
 * in results and sets isComplete. Meanwhile a Timer task polls that flag every second, posts the
 * UI update and then cancels itself. An empty first load opens a tip dialog whose buttons either
 * reload or close the activity.
 */
package app.ui.fragment.title;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.base.BaseActivity;
import app.base.BaseMvpFragment;
import app.essay.config.AppSettings;
import app.essay.style.ListActivityResolver;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TipDialog;
import app.home.list.MessageListAdapter;
import app.text.util.AppUtils;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.base.BaseAdapter;
import com.common.base.SettingItem;

import org.litepal.LitePal;

/**
 * 二级标题页面
 */
public final class Title2Fragment extends BaseMvpFragment<BaseActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    public WrapRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public String title = "";
    public String searchKeyword = "";
    public MessageListAdapter adapter;
    /**
     * Written by the worker thread and read on the UI thread. volatile makes the new list
     * reference visible to the timer and UI code.
     */
    public volatile List<UniversalData> results = new ArrayList<>();
    public List<UniversalData> cachedData;
    public String searchType = "";
    /**
     * Set true by the worker once results holds the new list. The timer task acts only when it is
     * true, then resets it to false.
     */
    public volatile boolean isComplete = false;
    /**
     * Size of the unfiltered list from the latest loadData call, before filterArticles and
     * deduplication. onLoadMore compares the adapter size against it.
     */
    public int loadCount = 0;
    public SettingItem loadingDialog;
    public Timer timer;
    public TimerTask timerTask;

    /**
     * isShowGrid is stored under "otherisShowOneList" and read back as the adapter's first flag,
     * while isShowOneList is stored under "other". mode is written to the static
     * ListActivityResolver.mode, so it applies to every user of that class, not only this
     * fragment.
     */
    public static Title2Fragment newInstance(String title, String searchType, boolean isShowOneList, boolean isShowGrid, boolean isRealRed, int mode) {
        Title2Fragment fragment = new Title2Fragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("othersearch_type",searchType);
        bundle.putBoolean("other",isShowOneList);
        bundle.putBoolean("otherisShowOneList",isShowGrid);
        bundle.putBoolean("otherisRealRed",isRealRed);
        fragment.setArguments(bundle);
        ListActivityResolver.mode = mode;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_title2;
    }

    @Override
    public void initView() {
        searchType = getArguments().getString("othersearch_type");
        title = getArguments().getString("title");

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.rl_title2_refresh);
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_title2_list);


        // A null search type builds a plain list adapter. Any other value, including an empty
        // string, makes the title the search keyword passed to the adapter and to filterArticles.
        if (searchType == null){
            adapter = new MessageListAdapter(getContext(), getArguments().getBoolean("otherisShowOneList",false)
                    , getArguments().getBoolean("otherisRealRed",false), ListActivityResolver.getTargetActivity());
        } else {
            searchKeyword = title;
            adapter = new MessageListAdapter(getContext(), searchKeyword
                    ,getArguments().getBoolean("otherisShowOneList",false)
                    , getArguments().getBoolean("otherisRealRed",false), ListActivityResolver.getTargetActivity());
        }

        adapter.checkRecyclerViewState();
        adapter.itemClickListener = this;

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        isComplete = false;
        //开启线程加载数据
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty keyword passes "" to filterArticles; otherwise the keyword is
                // normalized first. true and 100 are passed unchanged on every load path.
                results = AppUtils.filterArticles(loadData(), searchKeyword.isEmpty() ? "" : AppUtils.normalizeTitle(searchKeyword),true,100);
                isComplete = true;
            }
        });
        thread.start();
        //打开定时器
        if(timer == null){
            timer = new Timer();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Until the worker finishes, each tick does nothing. The first check comes one
                // second after scheduling, so the list updates no sooner than that.
                if (isComplete) {
                    //将数据更新到UI线程
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only articles the list does not show yet are appended.
                            for (Object item : adapter.items) {
                                // Walking j downward lets results.remove(j) run without skipping
                                // the next element. Matching is by title2 alone through
                                // TextUtils.equals, which treats two nulls as equal.
                                for (int j = results.size() - 1; j >= 0; j--) {
                                    if (TextUtils.equals(results.get(j).getTitle2(), ((UniversalData) item).getTitle2())) {
                                        results.remove(j);
                                    }
                                }
                            }
                            //更新完成后关闭状态
                            if (results.size()>0) {
                                adapter.addData(results);
                                // hasMore stays true while the adapter holds fewer items than the
                                // latest load returned.
                                adapter.hasMore=adapter.getItemCount()<loadCount;
                                // No-more-data is set only when the adapter count exceeds
                                // loadCount: with loadCount 5, a count of 6 sets it while 5 does
                                // not. When nothing new remains, both flags keep their old values,
                                // and finishLoadMore below runs either way.
                                refreshLayout.setNoMoreData(adapter.getItemCount()>loadCount);
                            }
                            refreshLayout.finishLoadMore();
                        }
                    });
                    // isComplete is reset and the timer cancelled on the timer thread right after
                    // posting, which can happen before the posted UI update has run.
                    isComplete = false;
                    //销毁定时器和任务
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            }
        };
        //开启定时器，定时器执行timerTask任务
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        isComplete = false;
        //开启线程加载数据
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                results = AppUtils.filterArticles(loadData(), searchKeyword.isEmpty() ? "" : AppUtils.normalizeTitle(searchKeyword),true,100);
                isComplete = true;
            }
        });
        thread.start();
        //打开定时器
        if(timer == null){
            timer = new Timer();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isComplete) {
                    //将数据更新到UI线程
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新完成后关闭状态
                            adapter.clearData();
                            adapter.items = results;
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    });
                    isComplete = false;
                    //销毁定时器和任务
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            }
        };
        //开启定时器，定时器执行timerTask任务
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (results != null){
            results.clear();
            results = null;
        }
        if (cachedData != null){
            cachedData.clear();
            cachedData = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (adapter != null) {
            adapter = null;
        }

        // Resets the shared static flag AppSettings.hasLoaded when this fragment is destroyed.
        AppSettings.hasLoaded  = false;

    }


    /**
     * Runs on the worker thread, and empties the previous cachedData list before replacing it. In
     * search mode searchType must parse as an int, or Integer.parseInt throws
     * NumberFormatException. A search with no hits on the raw title is retried once on
     * AppUtils.normalizeTitle(title). Otherwise the marker titles "title2_collection",
     * "today_read", "history_read" and "my_writing" pick special lists, and any other title
     * matches rows whose title1 equals it. loadCount takes the size of the returned list.
     */
    private List<UniversalData> loadData() {
        if (cachedData != null && cachedData.size() > 0) {
            cachedData.clear();
        }
        if(searchType != null && !searchType.equals("")) {
            cachedData = AppUtils.searchArticles(title, Integer.parseInt(searchType));
            if(cachedData.size() == 0) {
                cachedData = AppUtils.searchArticles(AppUtils.normalizeTitle(title), Integer.parseInt(searchType));
            }
            loadCount = cachedData.size();
        } else {
            if (title != null && title.equals("title2_collection")) {
                cachedData = AppUtils.findCollectionTitles();
            } else if (title != null && title.equals("today_read")) {
                cachedData = AppUtils.findTodayReadArticles();
            } else if (title != null && title.equals("history_read")) {
                // History rows are those whose isArticlesRead text contains the character 2
                // anywhere, since the LIKE pattern has % on both sides.
                cachedData = LitePal.where("isArticlesRead like ?","%2%")
                        .find(UniversalData.class);
            } else if (title != null && title.equals("my_writing")) {
                cachedData = LitePal.where("head = ?","my_writing")
                        .find(UniversalData.class);
            }else {
                cachedData = LitePal.where("title1 = ?",title)
                        .find(UniversalData.class);
            }
            loadCount = cachedData.size();
        }
        return cachedData;

    }


    @Override
    public void showData() {
        // The loading dialog is created only when none is held. It is set back to null after
        // dismissal, so a later showData shows a fresh one.
        if (loadingDialog == null){
            LoadingDialog dialog = new LoadingDialog(getActivity());
            dialog.setMessage(getString(R.string.common_loading));
            loadingDialog = dialog.create();
            loadingDialog.show();
        }
        isComplete = false;
        //开启线程加载数据
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                results = AppUtils.filterArticles(loadData(), searchKeyword.isEmpty() ? "" : AppUtils.normalizeTitle(searchKeyword),true,100);
                isComplete = true;
            }
        });
        thread.start();
        //打开定时器
        if(timer == null){
            timer = new Timer();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isComplete) {
                    //将数据更新到UI线程
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Empty results get one of two tips: a search-failed message with
                            // Title2SearchFailListener in search mode, otherwise a no-data message
                            // with Title2NoDataListener. The adapter below still receives the
                            // empty list.
                            if (results.size() == 0 && searchType != null&& !searchType.equals("")){
                                TipDialog dialog = new TipDialog(getActivity());
                                dialog.titleView.setText(getString(R.string.string_tip));
                                dialog.messageView.setText(getString(R.string.string_search_fail));
                                dialog.setCancel(getString(R.string.common_web_ssl_error_reject));
                                dialog.confirmView.setText(getString(R.string.common_refresh));
                                dialog.listener = new Title2SearchFailListener(Title2Fragment.this);
                                dialog.show();
                            } else if (results.size() == 0){
                                TipDialog dialog = new TipDialog(getActivity());
                                dialog.titleView.setText(getString(R.string.string_tip));
                                dialog.messageView.setText(getString(R.string.string_no_data));
                                dialog.setCancel(getString(R.string.common_web_ssl_error_reject));
                                dialog.confirmView.setText(getString(R.string.common_refresh));
                                dialog.listener = new Title2NoDataListener(Title2Fragment.this);
                                dialog.show();
                            }

                            adapter.items = results;
                            adapter.notifyDataSetChanged();
                            if (!(loadingDialog == null)&&loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }
                    });
                    isComplete = false;
                    //销毁定时器和任务
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            }
        };
        //开启定时器，定时器执行timerTask任务
        timer.schedule(timerTask, 1000, 1000);
    }
}
