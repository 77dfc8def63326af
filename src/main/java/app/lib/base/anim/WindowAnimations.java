/*
 * Style resource ids for window enter and exit animations, usable as an animation style such as
 * the one BasePopupWindow.Builder.setAnimStyle takes.
 */
package app.lib.base.anim;

import com.shenyang.student.high.school.classification.composition.R;

/**
 * 窗口动画样式
 */
public final class WindowAnimations {

    /** 缩放进出 */
    public static final int CENTER = R.style.ScaleAnimStyle;

    /** 从底部进出 */
    public static final int BOTTOM_ENTER = R.style.BottomAnimStyle;

    private WindowAnimations() {
    }
}
