/*
 * Holds the app's primary color as an ARGB int constant.
 */
package com.ui.base.action;

/**
 * 主题颜色
 */
public final class ThemeColors {

    /** 主色：设置菜单的文字颜色 */
    public static final int PRIMARY = 0xFF2196F3;

    private ThemeColors() {
    }
}
