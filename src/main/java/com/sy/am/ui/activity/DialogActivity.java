/*
 * Demo screen for two popups. Its button opens a centred custom dialog, and the title bar's right
 * action shows a list popup anchored to that title view. initView registers the activity itself as
 * the button's click listener. Listener classes from app.ui.callback supply the reactions of the
 * dialog and the popup.
 */
package com.sy.am.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.common.base.SettingItem;
import com.essay.app.base.BaseActivity;
import com.shenyang.student.high.school.classification.composition.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.picker.ListPopup;
import app.ui.callback.DialogCancelListener;
import app.ui.callback.DialogDestroyListener;
import app.ui.callback.DialogHolder;
import app.ui.callback.DismissButtonListener;
import app.ui.callback.PopupShownListener;

/**
 *    desc   : 对话框使用案例
 */
public final class DialogActivity extends BaseActivity {

    /** Join point of onClick (referenced by DismissButtonListener). */
    public static JoinPoint.StaticPart startJoinPoint;

    static {
        // Built once when the class loads: a static description of the execution of onClick(View),
        // which other code reads through startJoinPoint.
        Factory factory = new Factory("DialogActivity.java", DialogActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.sy.am.ui.activity.DialogActivity", "android.view.View", "view", "", "void"), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.dialog_title);
        setRightTitle(R.string.dialog_popup);
        // Only this button is wired here, and onClick returns for any other view. A new button
        // therefore needs both a listener and a branch there.
        findViewById(R.id.btn_dialog_custom).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /** The custom dialog: its button dismisses it; cancel and dismissal are toasted. */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_dialog_custom) {
            return;
        }
        SettingItem.Builder builder = new SettingItem.Builder(this);
        builder.setContentView(R.layout.dialog_custom);
        builder.setGravity(Gravity.CENTER);
        builder.setOnClickListener(R.id.btn_dialog_custom_ok, DismissButtonListener.instance);
        // The tag is set before show(), so the content view carries the DialogHolder from the
        // moment the dialog appears.
        builder.getContentView().setTag(new DialogHolder(this));
        builder.addOnCancelListener(new DialogCancelListener(this));
        builder.addOnDismissListener(new DialogDestroyListener(this));
        builder.show();
    }

    /** A popup list under the right title; its showing is toasted. */
    @Override
    public void onRightClick(View view) {
        // A fresh popup is built on each click.
        ListPopup popup = new ListPopup(this);
        popup.setItems(getString(R.string.dialog_popup_item1), getString(R.string.dialog_popup_item2));
        popup.addOnShowListener(new PopupShownListener(this));
        popup.show(view);
    }
}
