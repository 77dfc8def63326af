/*
 * Hosts a DataListFragment under a title bar, with the same reading-settings popup as the card
 * list screen. The "title2" extra, or a collection label when it is missing or empty, becomes the
 * bar title, and the raw extra is passed to the fragment as "title". The right button's popup
 * opens the label-visibility dialog wired to DataListSettingListener, or the text size or letter
 * spacing dialog. onDestroy clears the shared preview image.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.essay.app.base.BaseActivity;
import app.essay.config.AppSettings;
import app.essay.ads.AdManager;
import ui.listeners.card.DataListSettingListener;
import app.ui.dialog.ActionMenu;
import app.ui.fragment.title.DataListFragment;
import app.picker.ItemSelectListener;
import app.picker.ListPopup;
import app.text.util.AppUtils;
import app.base.framework.BasePopupWindow;
import com.ui.base.action.KeyboardUtils;
import com.ui.base.action.ThemeColors;

import com.hjq.bar.TitleBar;
import com.shenyang.student.high.school.classification.composition.R;

public class Data1ListActivity extends BaseActivity {
    /**
     * Null when the "title2" extra is absent.
     */
    public String title = "";//title
    public TitleBar titleBar;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data1_list;
    }
    @Override
    public void initView() {
        // Bound here because initData sets its title.
        titleBar = (TitleBar) findViewById(R.id.tb_data1_list_activity);
        // The interstitial is requested as soon as the title bar is bound, before the fragment is
        // added.
        AdManager.showInterstitial(getActivity());
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title2");
        // Both null and "" show the collection string instead of the extra.
        if(title == null || title.equals("")){
            titleBar.setTitle(getString(R.string.string_collection));
        } else {
            // 只转换显示的标题，传给 DataListFragment 的仍是原标题
            if(AppSettings.languageIndex ==1) {
                // Only the displayed title is converted when languageIndex is 1; the fragment
                // receives the original title, which may be null.
                titleBar.setTitle(AppUtils.convertText(title));
            } else {
                titleBar.setTitle(title);
            }
        }
        // 添加 DataListFragment
        try {
            // Exceptions from building or committing the transaction are caught and ignored,
            // leaving the fragment container empty.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new DataListFragment();
            Bundle bundle = new Bundle();
            // Unlike CardListActivity, no "other" flag is put in the arguments.
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            transaction.add(R.id.fragment_data1_list, fragment);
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
        ListPopup popup = new ListPopup(Data1ListActivity.this);
        popup.setItems(
                getString(R.string.setting_image_read),
                getString(R.string.string_set_text_size),
                getString(R.string.string_set_text_letter_spacing));
        popup.setItemListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(BasePopupWindow popup, int position, Object item) {
                // Popup positions follow the setItems order; positions above 2 are ignored.
                if (position == 0) {
                    ActionMenu settingDialog = new ActionMenu(Data1ListActivity.this);
                    settingDialog.setList(AppSettings.openCloseLabels);//设置是否显示标签的控件
                    settingDialog.setListener(new DataListSettingListener(Data1ListActivity.this));  // 设置保存按钮点击事件
                    settingDialog.setWidth(80);
                    settingDialog.setColor(ThemeColors.PRIMARY);
                    settingDialog.show();
                } else if (position == 1) {
                    AppUtils.showTextSizeDialog(getActivity());
                } else if (position == 2) {
                    AppUtils.showLetterSpacingDialog(getActivity());
                }
            }
        });
        // Anchors the popup at the tapped view.
        popup.show(view);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears AppSettings.previewImage, which CardMakeActivity sets to its card image, whenever
        // this screen is destroyed.
        if (AppSettings.previewImage != null) {
            AppSettings.previewImage = null;
        }
    }
}
