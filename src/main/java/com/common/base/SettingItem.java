/*
 * Dialog class plus a fluent builder for it. The dialog registers itself as the platform's show,
 * cancel and dismiss listener and fans each event out to its own lists, passing itself to every
 * typed listener. Builder collects the content view, theme, animation, gravity, size, cancelable
 * flag, listeners and click bindings. Before create these are only stored; create builds the
 * dialog and applies them all, and after that each setter also updates the live dialog or its
 * window. show creates the dialog on first use.
 */
package com.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：显示、取消、关闭时通知各自的监听器，由 Builder 创建。
 */
public class SettingItem extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnCancelListener> cancelListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public SettingItem(Context context, int themeResId) {
        super(context, themeResId);
        // Registered through super so every show, cancel and dismiss event arrives here and is
        // then fanned out to the lists.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        cancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(cancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /** 点击对话框中的控件 */
    public interface OnClickListener<V extends View> {
        void onClick(SettingItem dialog, V view);
    }

    public interface OnShowListener {
        void onShow(SettingItem dialog);
    }

    public interface OnCancelListener {
        void onCancel(SettingItem dialog);
    }

    public interface OnDismissListener {
        void onDismiss(SettingItem dialog);
    }

    /** 持有对话框相关对象的标记接口 */
    public interface Holder {
    }

    /**
     * B is the concrete builder type; each setter casts this to B so chained calls keep the
     * subclass's own methods.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        /**
         * A single handler on the main looper, shared by all builders, so post and postDelayed run
         * their tasks on the UI thread.
         */
        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        public final Context context;
        public SettingItem dialog;
        public View contentView;
        /**
         * Defaults used unless changed: the base theme, the platform dialog animation, no gravity
         * (resolved to CENTER later) and wrap-content size.
         */
        public int themeId = R.style.BaseDialogStyle;
        public int animStyle = android.R.style.Animation_Dialog;
        public int gravity = Gravity.NO_GRAVITY;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public boolean cancelable = true;
        /**
         * Listeners added before create wait here and are copied into the dialog by create;
         * listeners added after create go straight to the dialog.
         */
        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnCancelListener> cancelListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        /**
         * Stored by view id even after create, and create binds every stored entry.
         */
        private final SparseArray<OnClickListener<? extends View>> clickListeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int id) {
            // Inflating against a throwaway FrameLayout without attaching gives the root
            // FrameLayout.LayoutParams, so setContentView(View) can read the layout's width,
            // height and layout_gravity.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // After create the view is swapped in directly, and size and gravity are not derived
            // again.
            if (isCreated()) {
                dialog.setContentView(view);
                return (B) this;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Size is taken from the view only while both dimensions are still WRAP_CONTENT; for
            // example, a root with match_parent width and wrap_content height sets width to
            // MATCH_PARENT (-1).
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width;
                height = params.height;
            }
            // Gravity is chosen here only if none is set yet: the root's layout_gravity if it has
            // one, else CENTER. A setGravity call made before this keeps its value, and a later
            // one overrides it, as ActionMenu does.
            if (gravity == Gravity.NO_GRAVITY) {
                if (params instanceof FrameLayout.LayoutParams) {
                    gravity = ((FrameLayout.LayoutParams) params).gravity;
                }
                if (gravity == Gravity.NO_GRAVITY) {
                    gravity = Gravity.CENTER;
                }
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (isCreated()) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            // Before create, applyWindowSize returns at once and create applies the stored value
            // later.
            applyWindowSize();
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            applyWindowSize();
            return (B) this;
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            if (isCreated()) {
                dialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isCreated()) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            if (isCreated()) {
                dialog.addOnShowListener(listener);
            } else {
                showListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            if (isCreated()) {
                dialog.addOnCancelListener(listener);
            } else {
                cancelListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (isCreated()) {
                dialog.addOnDismissListener(listener);
            } else {
                dismissListeners.add(listener);
            }
            return (B) this;
        }

        /** 点击 id 对应的控件时回调 listener */
        public B setOnClickListener(int id, OnClickListener<? extends View> listener) {
            clickListeners.put(id, listener);
            if (isCreated()) {
                bindClick(id, listener);
            }
            return (B) this;
        }

        /**
         * Views missing from the content are skipped; the lambda passes the dialog field as it
         * stands at click time.
         */
        private void bindClick(int id, final OnClickListener listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, v));
            }
        }

        private void applyWindowSize() {
            if (!isCreated()) {
                return;
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }

        public SettingItem create() {
            // No dialog can be built without content; findViewById enforces the same rule with an
            // IllegalStateException.
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // Catches NO_GRAVITY passed through setGravity after the content view was set, so the
            // window always gets a real gravity.
            if (gravity == Gravity.NO_GRAVITY) {
                gravity = Gravity.CENTER;
            }
            // createDialog is the hook for builders that need another SettingItem subclass;
            // themeId is read only here.
            dialog = createDialog(context, themeId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // Queued listeners are moved over in the order they were added; those added in
            // subclass constructors, such as ErrorDialog's show listener, are among them.
            for (OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : cancelListeners) {
                dialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            Window window = dialog.getWindow();
            window.setWindowAnimations(animStyle);
            window.setGravity(gravity);
            // dialog is assigned by this point, so applyWindowSize pushes the stored width and
            // height to the window.
            applyWindowSize();
            // Click bindings run after setContentView so that findViewById sees the final content.
            for (int i = 0; i < clickListeners.size(); i++) {
                bindClick(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }
            return dialog;
        }

        protected SettingItem createDialog(Context context, int themeId) {
            return new SettingItem(context, themeId);
        }

        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void show() {
            // The first show creates the dialog, and later calls reuse it, so setters called after
            // that act on the live window.
            if (!isCreated()) {
                create();
            }
            dialog.show();
        }

        public void dismiss() {
            // Does nothing before create.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public SettingItem getDialog() {
            return dialog;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            // Subclass constructors call setContentView before any lookup because this throws
            // until a content view exists.
            if (contentView == null) {
                throw new IllegalStateException("are you ok?");
            }
            return contentView.findViewById(id);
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

        public boolean post(Runnable runnable) {
            return HANDLER.post(runnable);
        }

        /**
         * The delay is in milliseconds; ErrorDialog passes 2000 to dismiss itself after two
         * seconds.
         */
        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return HANDLER.postDelayed(runnable, delayMillis);
        }
    }
}
