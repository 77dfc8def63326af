/*
 * Static about screen: getLayoutId names about_activity, and initView fills the about_author view
 * with a fixed string. initData and onClick do nothing.
 */
package com.sy.am.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.shenyang.student.high.school.classification.composition.R;
import com.essay.app.base.BaseActivity;

public final class AboutActivity extends BaseActivity {
    public TextView authorView;

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {
        authorView = findViewById(R.id.about_author);
        authorView.setText("Example Studio");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
