/*
 * Popup window that fans show and dismiss events out to lists of listeners, plus a chainable
 * Builder that holds content, size, gravity, offsets and animation until create turns them into a
 * window. Listeners added to the Builder before creation are buffered and copied into the window
 * by create; after that they go straight to the window. Builder.show creates the window on first
 * use and shows it through the four-argument showAsDropDown, where show listeners run before the
 * window appears.
 */
package app.base.framework;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出窗口基类：显示、关闭时通知监听器，由 Builder 创建。
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        // The window is its own dismiss listener so that onDismiss can notify the list. Calling
        // setOnDismissListener later would replace it and stop those notifications.
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // A second show while visible, or a show with no content, does nothing and notifies no
        // listener.
        if (isShowing() || getContentView() == null) {
            return;
        }
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without breaking the loop.
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShow(this);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void onDismiss() {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BasePopupWindow popupWindow);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        public final Context context;
        /**
         * contentView, width and height are read only by create, so changing them once the window
         * exists has no effect on it; gravity and the offsets are read on every show.
         */
        public View contentView;
        public BasePopupWindow popupWindow;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.START | Gravity.TOP;
        public int animStyle = android.R.style.Animation_Dialog;
        public int xOffset;
        public int yOffset;
        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public boolean isCreated() {
            return popupWindow != null;
        }

        @SuppressWarnings("rawtypes")
        public Builder setGravity(int gravity) {
            // Relative gravity such as START is turned into LEFT or RIGHT using the layout
            // direction of the context's configuration; the field's default value is not converted
            // this way.
            this.gravity = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
            return this;
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            if (isCreated()) {
                popupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            if (isCreated()) {
                popupWindow.addOnShowListener(listener);
            } else {
                showListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (isCreated()) {
                popupWindow.addOnDismissListener(listener);
            } else {
                dismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Each call builds a new window and replaces the old reference. The new window receives
         * only listeners buffered before the first create, since later ones went to the earlier
         * window.
         */
        public BasePopupWindow create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setAnimationStyle(animStyle);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            for (OnShowListener listener : showListeners) {
                popupWindow.addOnShowListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                popupWindow.addOnDismissListener(listener);
            }
            return popupWindow;
        }

        /** 在 anchor 下方弹出 */
        public void show(View anchor) {
            if (!isCreated()) {
                create();
            }
            popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
        }

        public void dismiss() {
            // Before create there is no window, so this does nothing; otherwise dismissing
            // triggers the window's onDismiss and its listeners.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        public boolean isShowing() {
            return popupWindow != null && popupWindow.isShowing();
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(int id) {
            return context.getString(id);
        }
    }
}
