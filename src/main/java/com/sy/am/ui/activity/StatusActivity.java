/*
 * A demo of StatusAction: as soon as data loads it opens a non-cancelable menu of loading, error,
 * empty and custom states. The chosen state is handled by StatusActionListener, and
 * getStatusLayout supplies the layout that the StatusAction methods draw into.
 */
package com.sy.am.ui.activity;

import android.view.View;

import com.essay.app.base.BaseActivity;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.action.StatusAction;
import com.sy.am.widget.StatusLayout;

import app.ui.callback.StatusActionListener;
import app.ui.dialog.ActionMenu;

/**
 *    desc   : 加载使用案例
 */
public final class StatusActivity extends BaseActivity implements StatusAction {

    /**
     * Set in initView and returned by getStatusLayout; it is null before initView runs.
     */
    public StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.status_title);
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    /** A menu of the four states; the chosen one is shown by StatusActionListener. */
    @Override
    public void initData() {
        ActionMenu menu = new ActionMenu(this);
        menu.setList(R.string.status_loading, R.string.status_error, R.string.status_empty, R.string.status_custom);
        // Not cancelable, so the menu can only be closed by choosing one of the four states.
        menu.setCancelable(false);
        // The listener is assigned to the field directly rather than through a setter.
        menu.listener = new StatusActionListener(this);
        menu.show();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onClick(View view) {
    }
}
