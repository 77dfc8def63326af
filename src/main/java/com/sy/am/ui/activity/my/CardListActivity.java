/*
 * Hosts a CardFragment under a title bar and offers a reading-settings menu from the bar's right
 * button. initData takes the "title2" extra and shows it in the bar, or a fallback string when it
 * is missing or empty. It then attaches the fragment with the raw title and an "other" flag set to
 * true. The right-button popup routes its three entries to the label-visibility dialog, the text
 * size dialog or the letter spacing dialog. An interstitial ad is requested as soon as the views
 * are bound.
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
import ui.listeners.card.CardListSettingListener;
import app.ui.dialog.ActionMenu;
import com.essay.app.ui.fragment.list.CardFragment;
import app.picker.ItemSelectListener;
import app.picker.ListPopup;
import app.text.util.AppUtils;
import app.base.framework.BasePopupWindow;
import com.ui.base.action.KeyboardUtils;
import com.ui.base.action.ThemeColors;

import com.hjq.bar.TitleBar;
import com.shenyang.student.high.school.classification.composition.R;

public class CardListActivity extends BaseActivity {

    /**
     * Holds the "title2" extra as received; it is null when the extra is absent, and that null is
     * what the fragment's arguments carry.
     */
    public String title = "";//title

    public static final int DEFAULT_FLAG = 0;
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    public void initView() {
        // titleBar must be bound here before initData, which sets its title.
        titleBar = (TitleBar) findViewById(R.id.tb_card_list_activity);
        AdManager.showInterstitial(getActivity());
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title2");
        // Both null and "" fall back to the localized good-sentence string, e.g. an intent without
        // "title2" shows that string while the fragment is still given null.
        if (title == null || title.equals("")) {
            titleBar.setTitle(getString(R.string.string_good_sentence));
        } else {
            // 只转换显示的标题，传给 CardFragment 的仍是原标题
            if(AppSettings.languageIndex ==1) {
                // When languageIndex is 1 only the displayed title is converted; the fragment
                // receives the unconverted title.
                titleBar.setTitle(AppUtils.convertText(title));
            } else {
                titleBar.setTitle(title);
            }
        }
        // 添加 CardFragment
        try {
            // Any exception thrown while building or committing the transaction is caught and
            // dropped, leaving the fragment container empty.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new CardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // "other" is true here, while Title2ListActivity passes false under the same key.
            bundle.putBoolean("other", true);
            fragment.setArguments(bundle);
            // The fragment is added, not replaced, into R.id.fragment_card, and commit schedules
            // the transaction rather than running it at once.
            transaction.add(R.id.fragment_card, fragment);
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
        ListPopup popup = new ListPopup(CardListActivity.this);
        popup.setItems(
                getString(R.string.setting_image_read),
                getString(R.string.string_set_text_size),
                getString(R.string.string_set_text_letter_spacing));
        popup.setItemListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(BasePopupWindow popup, int position, Object item) {
                // Positions follow the order given to setItems: 0 is label display, 1 text size, 2
                // letter spacing; any other position does nothing.
                if (position == 0) {
                    ActionMenu settingDialog = new ActionMenu(CardListActivity.this);
                    settingDialog.setList(AppSettings.openCloseLabels);//设置是否显示标签的控件
                    // CardListSettingListener is attached here, while Data1ListActivity attaches a
                    // DataListSettingListener to the same dialog.
                    settingDialog.setListener(new CardListSettingListener(CardListActivity.this));  // 设置保存按钮点击事件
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
        // The popup is anchored to the tapped title bar view.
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
    }
}
