/*
 * Picks which Title2Fragment list to show from the intent extras and sets the bar title to match.
 * initData tests the extras in a fixed order: a non-empty "title1", then the collection, today,
 * history and my-writing markers, then a non-empty search query; the first match wins. The search
 * branch builds its own fragment from the query and search type and returns. Every other case
 * stores a key in title1, sets the shared ListActivityResolver.mode from AppSettings.readModel and
 * attaches a Title2Fragment with that key. onResume swaps in a random background drawable each
 * time the screen returns.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.essay.app.base.BaseActivity;
import app.essay.ads.AdManager;
import app.essay.config.AppSettings;
import app.essay.style.ListActivityResolver;
import app.ui.fragment.title.Title2Fragment;
import app.text.util.AppUtils;
import com.ui.base.action.KeyboardUtils;

import com.hjq.bar.TitleBar;
import com.shenyang.student.high.school.classification.composition.R;

public class Title2ListActivity extends BaseActivity {

    public LinearLayout backgroundLayout;
    public TitleBar titleBar;
    /**
     * Becomes the fragment's "title" argument: either the intent's "title1" or the marker key
     * chosen in initData.
     */
    public String title1 = "";
    /**
     * Display text for a "title1" entry; it, not title1, is what the bar shows.
     */
    public String title1Language = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_title2_list;
    }

    @Override
    public void initView() {
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_list_title2);
        titleBar = (TitleBar) findViewById(R.id.tb_title2_list_activity);
        AdManager.showInterstitial(getActivity());
    }

    @Override
    public void initData() {
        title1 = getIntent().getStringExtra("title1");
        title1Language = getIntent().getStringExtra("title1_language");
        String title2_collection = getIntent().getStringExtra("title2_collection");
        String today_read = getIntent().getStringExtra("today_read");
        String history_read = getIntent().getStringExtra("history_read");
        String my_writing = getIntent().getStringExtra("my_writing");
        String search =getIntent().getStringExtra("search");
        // Example: an intent with no "title1" and today_read set to "today_read" shows the
        // read-today string and passes "today_read" as the fragment title. Each marker must equal
        // its own key exactly, and any other value is skipped.
        if (title1 != null && !title1.equals("")) {
            titleBar.setTitle(title1Language);
        } else if (title2_collection != null && title2_collection.equals("title2_collection")) {
            titleBar.setTitle(getString(R.string.string_collection));
            title1 = "title2_collection";
        } else if (today_read != null && today_read.equals("today_read")) {
            titleBar.setTitle(getString(R.string.string_read_today));
            title1 = "today_read";
        } else if (history_read != null && history_read.equals("history_read")) {
            titleBar.setTitle(getString(R.string.string_historical_reading));
            title1 = "history_read";
        } else if (my_writing != null && my_writing.equals("my_writing")) {
            titleBar.setTitle(getString(R.string.string_my_writing));
            title1 = "my_writing";
        } else if (search != null && !search.equals("")){
            titleBar.setTitle(getString(R.string.string_search));
            // A null "search_type" makes SearchType.equals throw inside the try, so the bar shows
            // the search title but no fragment is added.
            String SearchType= getIntent().getStringExtra("search_type");
            // 添加搜索结果的 Title2Fragment
            try {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                Fragment fragment = Title2Fragment.newInstance(search,SearchType,
                        true,SearchType.equals("0"),true ,AppSettings.readModel - 1);
                transaction.add(R.id.fragment_title2, fragment);
                transaction.commit();
            } catch (Exception e) {
            }
            // Returning here skips the default fragment and leaves ListActivityResolver.mode
            // untouched.
            return;
        }

        // 添加 Title2Fragment
        try {
            // If no branch matched, title1 is still the raw extra, null or "", and that value is
            // what the fragment receives.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new Title2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title1);
            bundle.putBoolean("other", false);
            fragment.setArguments(bundle);
            // The shared static mode follows the read model (1 list, 2 card) before the new list fragment is attached.
            ListActivityResolver.mode = AppSettings.readModel - 1;

            transaction.add(R.id.fragment_title2, fragment);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the background changes every time the screen comes back, not
        // only at creation.
        backgroundLayout.setBackground(getDrawable(AppUtils.getResourceId(Title2ListActivity.this, "drawable", "fotor_" + AppUtils.randomInt(1, 200))));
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
