/*
 * Shows a Title1Fragment built from a string array passed in the intent, under a title bar whose
 * text comes from the "titleBar" extra. When that extra is missing or empty, the bar keeps the
 * title the layout gives it. Unlike its sibling list screens, it requests no ads.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.essay.app.base.BaseActivity;
import app.ui.fragment.title.Title1Fragment;
import com.ui.base.action.KeyboardUtils;

import com.hjq.bar.TitleBar;
import com.shenyang.student.high.school.classification.composition.R;

public class Title1ListActivity extends BaseActivity {
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title1_list;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb_title1_list_activity);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("titleBar");
        // Null and "" both leave the bar's title unchanged.
        if (title != null && !title.equals("")) {
            titleBar.setTitle(title);
        }
        // The intent must carry a "bundle" extra; if "titleList" is absent from it, getStringArray
        // returns null and that null is passed on to the fragment.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String[] array = bundle.getStringArray("titleList");
        // 添加 Title1Fragment
        try {
            // Failures while creating or committing the fragment are caught and ignored.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = Title1Fragment.newInstance(array,0,0,20,true);
            transaction.add(R.id.fragment_title1, fragment);
            transaction.commit();
        } catch (Exception e) {
        }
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
