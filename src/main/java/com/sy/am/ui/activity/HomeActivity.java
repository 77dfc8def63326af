/*
 * Main screen: a pager with two essay-category tabs, a bottom navigation bar, a search box, and
 * entry rows for collections, reading lists, writing and settings. The home and my items swap two
 * layouts in place. The other navigation items and every entry row start other activities, passing
 * intent extras that name what to list. A version check is posted one second after data setup. The
 * back key needs two presses within two seconds to send the task to the background.
 */
package com.sy.am.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.essay.app.base.BaseActivity;
import app.essay.config.AppSettings;
import app.ui.callback.HomeExitRunnable;
import app.ui.callback.HomeLongClickListener;
import app.ui.callback.VersionUpdateRunnable;
import app.ui.fragment.title.Title1Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardListActivity;
import com.sy.am.ui.activity.my.Title1ListActivity;
import com.sy.am.ui.activity.my.Title2ListActivity;
import com.sy.am.ui.activity.my.WritingActivity;

/**
 * 首页：作文分类标签页、搜索、底部导航和"我的"入口
 */
public final class HomeActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public TabLayout tabs;
    public BottomNavigationView navigationView;
    public ViewPager viewPager;
    public View mainLayout;
    public View myLayout;
    public EditText searchEdit;
    public RadioGroup searchTypeGroup;
    /** 上次按返回键的时间，两秒内再按一次退出 */
    private long backPressedTime;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        tabs = findViewById(R.id.tl_home_tabs);
        navigationView = findViewById(R.id.bv_home_navigation);
        viewPager = findViewById(R.id.vp_home_pager);
        mainLayout = findViewById(R.id.ll_home_main);
        myLayout = findViewById(R.id.ll_home_my);
        searchEdit = findViewById(R.id.et_home_search);
        searchTypeGroup = findViewById(R.id.rg_home_search_type);

        // 高中作文从 id 0 开始，素材从 id 15 开始（与 string_title1_language_N 对应）
        final Fragment[] pages = {
                Title1Fragment.newInstance(AppSettings.highSchoolEssayTypes, 0, 0, 20, true),
                Title1Fragment.newInstance(AppSettings.materialTypes, 15, 0, 20, true)};
        // Titles share indexes with pages, so both arrays must grow together. getCount reads only
        // pages, so a missing title would throw in getPageTitle.
        final String[] titles = {getString(R.string.home_tab_essay), getString(R.string.home_tab_material)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. getItem
        // hands back the same two fragment instances every time.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs.setupWithViewPager(viewPager);

        navigationView.setOnNavigationItemSelectedListener(this);
        // 屏蔽底部导航长按提示
        Menu menu = navigationView.getMenu();
        // Relies on each item's view having its menu item's id. The loop covers every item, so
        // added items need no extra code.
        for (int i = 0; i < menu.size(); i++) {
            navigationView.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(HomeLongClickListener.instance);
        }
        // Every id here must be handled in onClick. Any id other than search, setting, collection,
        // today or history is treated as the writing list.
        int[] entries = {R.id.btn_home_search, R.id.tv_home_collection, R.id.tv_home_today,
                R.id.tv_home_history, R.id.tv_home_writing, R.id.tv_home_setting};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        postDelayed(new VersionUpdateRunnable(this), 1000);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the item as selected. The two layouts are exclusive; for example,
        // choosing my shows myLayout and hides mainLayout.
        if (id == R.id.home_nav_home || id == R.id.home_nav_my) {
            mainLayout.setVisibility(id == R.id.home_nav_home ? View.VISIBLE : View.GONE);
            myLayout.setVisibility(id == R.id.home_nav_my ? View.VISIBLE : View.GONE);
            return true;
        }
        if (id == R.id.home_nav_all) {
            Bundle bundle = new Bundle();
            // The list screen receives the full essay-type array inside a nested Bundle under
            // "bundle", with the navigation label as its title.
            bundle.putStringArray("titleList", AppSettings.allEssayTypes);
            startActivity(new Intent(this, Title1ListActivity.class)
                    .putExtra("titleBar", getString(R.string.home_nav_all))
                    .putExtra("bundle", bundle));
        } else if (id == R.id.home_nav_writing) {
            startActivity(new Intent(this, WritingActivity.class));
        } else if (id == R.id.home_nav_card) {
            startActivity(new Intent(this, CardListActivity.class));
        }
        // 打开其他页面时不切换选中项
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_home_search) {
            // Trimming means a keyword made only of spaces counts as empty and just shows the
            // hint.
            String keyword = searchEdit.getText().toString().trim();
            if (keyword.isEmpty()) {
                ToastUtils.show(R.string.home_search_hint);
                return;
            }
            // When no button is checked the group returns -1, which, like the title button, maps
            // to type "0".
            int checked = searchTypeGroup.getCheckedRadioButtonId();
            // "0" 标题，"1" 内容，"2" 标题和内容
            String type = checked == R.id.rb_home_search_content ? "1"
                    : checked == R.id.rb_home_search_both ? "2" : "0";
            startActivity(new Intent(this, Title2ListActivity.class)
                    .putExtra("search", keyword).putExtra("search_type", type));
        } else if (id == R.id.tv_home_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            String key = id == R.id.tv_home_collection ? "title2_collection"
                    : id == R.id.tv_home_today ? "today_read"
                    : id == R.id.tv_home_history ? "history_read" : "my_writing";
            // The key serves as both extra name and value; for example, the today row sends the
            // extra today_read with value today_read.
            startActivity(new Intent(this, Title2ListActivity.class).putExtra(key, key));
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // backPressedTime starts at 0, so the first press only arms the exit. A second press 1500
        // ms later passes (1500 ≤ 2000) and leaves.
        if (now - backPressedTime > 2000) {
            backPressedTime = now;
            ToastUtils.show(R.string.home_exit_hint);
            return;
        }
        // The task is moved back first, and HomeExitRunnable runs 300 ms later, after the screen
        // has left.
        moveTaskToBack(false);
        postDelayed(new HomeExitRunnable(this), 300);
    }
}
