/*
 * Sets up process-wide state at startup. It publishes the application and its context through
 * static fields and starts the toast, runtime, database and ads libraries. It also loads the saved
 * display settings into AppSettings before any screen reads them. The ad manager registers itself
 * for activity callbacks in its constructor, so creating it is enough to enable app-open ads.
 */
package com.sy.am.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.essay.ads.AdInitListener;
import app.essay.config.AppSettings;
import app.text.util.AppUtils;

import com.common.locale.LocaleUtils;
import com.essay.app.core.AppRuntime;
import com.google.android.gms.ads.MobileAds;
import com.hjq.toast.ToastUtils;
import com.sy.am.shenyang.ad.AppOpenManager;

import org.litepal.LitePal;

import java.util.Locale;

/**
 * 应用入口：保存全局 Context，读入保存的设置，启动界面管理。
 */
public class AppApplication extends Application {

    public static Context appContext;

    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before any other setup, so the calls below can already reach
        // them.
        instance = this;
        appContext = getApplicationContext();
        ToastUtils.init(this);
        AppRuntime.getInstance().init(this);
        loadSettings(this);
        LitePal.initialize(this);
        MobileAds.initialize(this, new AdInitListener());
        new AppOpenManager(this);
    }

    /** 把保存的显示设置读入 AppSettings，必须在任何界面加载之前完成 */
    private static void loadSettings(Context context) {
        // 保存的语言：0 简体中文，1 繁體中文，2 English（与 LanguageSelectCallback 相同）
        LocaleUtils.setLocale(context, new Locale[]{Locale.CHINA, Locale.TAIWAN, Locale.ENGLISH}[AppUtils.initLanguage(context)]);
        AppUtils.getLetterSpacing(context);
        // Each setting lives in its own preferences file whose key matches the file name. A
        // missing value keeps the current AppSettings default, except readModel, which falls back
        // to 1.
        AppSettings.defaultFontSize = context.getSharedPreferences("sy-TEXT_SIZE", Context.MODE_PRIVATE)
                .getInt("sy-TEXT_SIZE", AppSettings.defaultFontSize);
        AppSettings.fontIndex = context.getSharedPreferences("sy-TEXT_FONT", Context.MODE_PRIVATE)
                .getInt("sy-TEXT_FONT", AppSettings.fontIndex);
        SharedPreferences preferences = context.getSharedPreferences("sy-open-image", Context.MODE_PRIVATE);
        AppSettings.showImages = preferences.getBoolean("sy-open-image", AppSettings.showImages);
        AppSettings.readModel = context.getSharedPreferences("sy-ReadModel", Context.MODE_PRIVATE)
                .getInt("sy-ReadModel", 1);
    }
}
