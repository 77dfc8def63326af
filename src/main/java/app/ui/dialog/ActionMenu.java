/*
 * Bottom menu whose rows come from string resources. MenuAdapter draws the rows and calls
 * onItemClick, and the cancel text calls onClick; both dismiss before telling the
 * DialogItemListener. After the list is set, the RecyclerView's next layout triggers a one-off
 * check, posted to the main thread, that caps its height at three quarters of the screen. A
 * centered gravity hides the cancel text and switches to the centered animation.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lib.base.anim.WindowAnimations;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;

/**
 * 列表菜单：默认从底部弹出，点击条目后交给 DialogItemListener
 */
public final class ActionMenu extends SettingItem.Builder<ActionMenu>
        implements View.OnLayoutChangeListener, View.OnClickListener, Runnable {

    public final RecyclerView recyclerView;
    public final MenuAdapter adapter;
    private final TextView cancelView;
    public DialogItemListener listener;

    public ActionMenu(Context context) {
        super(context);
        setContentView(R.layout.dialog_menu);
        recyclerView = findViewById(R.id.rv_menu_list);
        cancelView = findViewById(R.id.tv_menu_cancel);
        adapter = new MenuAdapter(this);
        recyclerView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        // This must come after cancelView is assigned, because the overridden setGravity reads it.
        setGravity(Gravity.BOTTOM);
        setAnimStyle(WindowAnimations.BOTTOM_ENTER);
    }

    /** 条目为这些字符串资源 */
    public ActionMenu setList(int... ids) {
        ArrayList<Object> items = new ArrayList<>();
        for (int id : ids) {
            items.add(getString(id));
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Arms a height check for the next layout of the list; the listener removes itself when
        // that layout happens.
        recyclerView.addOnLayoutChangeListener(this);
        return this;
    }

    /** 条目文字颜色 */
    public ActionMenu setColor(int color) {
        adapter.textColor = color;
        adapter.notifyDataSetChanged();
        return this;
    }

    public ActionMenu setListener(DialogItemListener listener) {
        this.listener = listener;
        return this;
    }

    /** 居中显示时不要取消按钮，并改用缩放动画 */
    @Override
    public ActionMenu setGravity(int gravity) {
        if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
            cancelView.setVisibility(View.GONE);
            setAnimStyle(WindowAnimations.CENTER);
        }
        return super.setGravity(gravity);
    }

    void onItemClick(int position) {
        // Read before dismiss so the listener receives the same dialog instance that was just
        // closed.
        SettingItem dialog = getDialog();
        dismiss();
        if (listener != null) {
            listener.onItemSelected(dialog, position, adapter.getItem(position));
        }
    }

    @Override
    public void onClick(View view) {
        SettingItem dialog = getDialog();
        dismiss();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed at once so later layouts, including the one caused by the height change in run,
        // do not trigger another check.
        recyclerView.removeOnLayoutChangeListener(this);
        // Posted rather than run here, so the layout params change happens after the current
        // layout pass.
        post(this);
    }

    /** 列表最多占屏幕高度的四分之三 */
    @Override
    public void run() {
        // This is integer math: a 1920 px screen gives 1920 / 4 * 3 = 1440, so a 1600 px list is
        // set to 1440 px while a 1200 px list keeps its height.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 4 * 3;
        if (recyclerView.getHeight() > maxHeight) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = maxHeight;
            recyclerView.setLayoutParams(params);
        }
    }
}
