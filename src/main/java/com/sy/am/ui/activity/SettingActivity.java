/*
 * A settings screen of SettingBar rows. initData fills the right-hand text of five rows from
 * AppSettings, the "sy-ReadModel" preference and the current cache size. onClick dispatches on
 * view id. Four rows open an ActionMenu whose choice goes to a per-row callback. The cache row
 * clears Glide's memory cache and queues ClearCacheRunnable on the background executor. Phone and
 * password open a ResetDialog, the agreement row opens a bundled HTML asset in BrowserActivity,
 * and about starts AboutActivity.
 */
package com.sy.am.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.essay.app.base.BaseActivity;
import com.hjq.widget.layout.SettingBar;
import com.shenyang.student.high.school.classification.composition.R;

import app.essay.config.AppSettings;
import app.thread.BackgroundExecutor;
import app.ui.callback.ClearCacheRunnable;
import app.ui.callback.FontSizeCallback;
import app.ui.callback.ImageReadCallback;
import app.ui.callback.LanguageSelectCallback;
import app.ui.callback.PasswordResetCallback;
import app.ui.callback.PhoneResetCallback;
import app.ui.callback.ReadModelCallback;
import app.ui.dialog.ActionMenu;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.ResetDialog;
import app.ui.dialog.ResetResultListener;
import app.util.CacheUtils;

/**
 *    desc   : 设置界面
 */
public final class SettingActivity extends BaseActivity {

    /**
     * Only the rows whose right text changes are kept as fields; the other four are looked up by
     * id just to attach the listener.
     */
    public SettingBar languageBar;
    public SettingBar fontSizeBar;
    public SettingBar readModelBar;
    public SettingBar imageReadBar;
    public SettingBar cacheBar;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.setting_title);
        languageBar = findViewById(R.id.sb_setting_language);
        fontSizeBar = findViewById(R.id.sb_setting_font);
        readModelBar = findViewById(R.id.sb_setting_read_model);
        imageReadBar = findViewById(R.id.sb_setting_image_read);
        cacheBar = findViewById(R.id.sb_setting_cache);
        // Every id here must be handled in onClick. An id missing from this array never receives
        // clicks at all.
        int[] ids = {R.id.sb_setting_language, R.id.sb_setting_font, R.id.sb_setting_read_model,
                R.id.sb_setting_image_read, R.id.sb_setting_cache, R.id.sb_setting_phone,
                R.id.sb_setting_password, R.id.sb_setting_agreement, R.id.sb_setting_about};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // The stored index is used straight as an array index, so it must lie within the label
        // array or this throws ArrayIndexOutOfBoundsException.
        languageBar.setRightText(AppSettings.languageLabels[AppSettings.languageIndex]);
        fontSizeBar.setRightText(AppSettings.fontLabels[AppSettings.fontIndex]);
        // 阅读模式保存在 sy-ReadModel 中：1 列表，2 卡片
        int level = getSharedPreferences("sy-ReadModel", Context.MODE_PRIVATE).getInt("sy-ReadModel", 1);
        // Only the value 2 means card. The default 1 and any other stored value display as list.
        readModelBar.setRightText(level == 2 ? R.string.setting_read_model_card : R.string.setting_read_model_list);
        imageReadBar.setRightText(AppSettings.showImages ? R.string.setting_image_read_open : R.string.setting_image_read_close);
        // The cache size is computed here, synchronously, each time initData runs.
        cacheBar.setRightText(CacheUtils.getTotalCacheSize(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sb_setting_language) {
            // The label arrays are passed to showMenu's int varargs, so they hold string resource
            // ids in menu order.
            showMenu(new LanguageSelectCallback(this), AppSettings.languageLabels);
        } else if (id == R.id.sb_setting_font) {
            showMenu(new FontSizeCallback(this), AppSettings.fontLabels);
        } else if (id == R.id.sb_setting_read_model) {
            // The two read model labels are passed in the order list, card, matching the stored
            // values 1 and 2.
            showMenu(new ReadModelCallback(this), R.string.setting_read_model_list, R.string.setting_read_model_card);
        } else if (id == R.id.sb_setting_image_read) {
            showMenu(new ImageReadCallback(this), AppSettings.openCloseLabels);
        } else if (id == R.id.sb_setting_cache) {
            // 内存缓存只能在主线程清除，磁盘缓存只能在子线程清除
            Glide.get(this).clearMemory();
            // Disk clearing runs on the shared background executor, with the activity handed to
            // the runnable.
            BackgroundExecutor.getExecutor().execute(new ClearCacheRunnable(this));
        } else if (id == R.id.sb_setting_phone) {
            showReset(new PhoneResetCallback(this));
        } else if (id == R.id.sb_setting_password) {
            showReset(new PasswordResetCallback(this));
        } else if (id == R.id.sb_setting_agreement) {
            // The agreement is a local asset page, so opening it needs no network.
            BrowserActivity.start(this, "file:///android_asset/agreement.html");
        } else if (id == R.id.sb_setting_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /**
     * Builds a fresh menu on every click, sets the labels and listener, then shows it.
     */
    private void showMenu(DialogItemListener listener, int... labels) {
        ActionMenu menu = new ActionMenu(this);
        menu.setList(labels);
        menu.setListener(listener);
        menu.show();
    }

    /**
     * Each click opens a new ResetDialog; the listener is attached before show.
     */
    private void showReset(ResetResultListener listener) {
        ResetDialog dialog = new ResetDialog(this);
        dialog.setListener(listener);
        dialog.show();
    }
}
