/*
 * Switches the app's language. setLocale first records whether the locale differs from the current
 * resources configuration, then makes it the JVM default. Through apply, it then rewrites the
 * configuration of the given context's resources and, when the application context is a distinct
 * object, that context's resources too.
 */
package com.common.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 切换应用的语言
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** 设置应用语言，语言有变化时返回 true */
    @SuppressWarnings("deprecation")
    public static boolean setLocale(Context context, Locale locale) {
        // Compared before any update, because afterwards the configuration already holds the new
        // locale and this would always be false.
        boolean changed = !locale.equals(context.getResources().getConfiguration().locale);
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            apply(context.getApplicationContext().getResources(), locale);
        }
        return changed;
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
