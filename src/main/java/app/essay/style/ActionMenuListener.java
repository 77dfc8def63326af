/*
 * Offers actions on an essay editor's text fields through a bottom action menu, dispatching on the
 * index of the tapped entry. Entry 0 opens a tip dialog whose buttons translate the first input in
 * place through TranslateListener. Entries 1 to 4 hand one of the three inputs to MessageMenus
 * helpers. Entry 5 opens a second menu of colour names whose pick goes to BackgroundColorStyler
 * for the colour layout. The activity and the views are fixed at construction and shared by every
 * selection.
 */
package app.essay.style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.ui.dialog.ActionMenu;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.MenuAdapter;
import app.ui.dialog.TipDialog;
import com.common.base.SettingItem;
import app.lib.base.anim.WindowAnimations;

import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;

/**
 * 功能：动作菜单监听器
 */
public final class ActionMenuListener implements DialogItemListener {

    /**
     * Target of the translate entries (0 and 1) and of the first style entry (2).
     */
    public final EditText inputText;
    public final EditText secondaryInput;
    public final EditText tertiaryInput;
    public final RelativeLayout colorLayout;
    public final Activity activity;

    /**
     * Any argument may be null; only entry 0 and the colour menu check for it before use.
     */
    public ActionMenuListener(Activity activity, EditText inputText,
                              EditText secondaryInput,
                              EditText tertiaryInput,
                              RelativeLayout colorLayout) {
        this.inputText = inputText;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.colorLayout = colorLayout;
        this.activity = activity;
    }

    /**
     * Dismissing the menu without a choice does nothing.
     */
    @Override
    public void onCancel(SettingItem settingItem) {

    }

    /**
     * Positions outside 0 to 5 fall through every branch and do nothing.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(SettingItem settingItem, int position, Object item) {
        String message = (String) item;
        if (position == 0) {
            // With no activity, no input or empty text, entry 0 shows nothing at all.
            if (activity != null && inputText != null && !inputText.getText().toString().equals("")) {
                TipDialog dialog = new TipDialog(activity);
                dialog.titleView.setText(activity.getString(R.string.string_english_translate_chinese));
                // Concatenating with an empty string turns the Editable into a plain String for
                // the message.
                dialog.messageView.setText("" + inputText.getText());
                // 定义按钮文字
                dialog.confirmView.setText(activity.getString(R.string.string_english_translate));
                dialog.setCancel(activity.getString(R.string.string_chinese_translate));
                // TranslateListener gets the same EditText, so either button writes its result
                // back into the field that was read.
                dialog.listener = new TranslateListener(activity, inputText);
                dialog.show();
            }
        } else if (position == 1) {
            MessageMenus.showTranslateDialog(activity, inputText);
        } else if (position == 2) {
            // The first input is styled with flag false, while the secondary and tertiary inputs
            // below pass true.
            MessageMenus.showStyleMenu(activity, inputText, false);
        } else if (position == 3) {
            MessageMenus.showStyleMenu(activity, secondaryInput, true);
        } else if (position == 4) {
            MessageMenus.showStyleMenu(activity, tertiaryInput, true);
        } else if (position == 5) {
            showColorMenu(colorLayout);
        }
    }

    /**
     * Returns without showing anything when the activity or the layout is null.
     */
    private void showColorMenu(RelativeLayout relativeLayout) {
        if (activity == null || relativeLayout == null) {
            return;
        }
        // The order of these names is the order of the positions the BackgroundColorStyler receives,
        // so reordering changes which color a pick means.
        ArrayList<Object> colorList = new ArrayList<>();
        colorList.add(activity.getString(R.string.string_red));
        colorList.add(activity.getString(R.string.string_orange));
        colorList.add(activity.getString(R.string.string_yellow));
        colorList.add(activity.getString(R.string.string_green));
        colorList.add(activity.getString(R.string.string_cyan));
        colorList.add(activity.getString(R.string.string_blue));
        colorList.add(activity.getString(R.string.string_purple));
        colorList.add(activity.getString(R.string.string_black));
        colorList.add(activity.getString(R.string.string_white));
        colorList.add(activity.getString(R.string.string_gold));
        colorList.add(activity.getString(R.string.string_gray));
        ActionMenu builder = new ActionMenu(activity);
        MenuAdapter adapter = builder.adapter;
        // The adapter's list is replaced outright, so notifyDataSetChanged is needed for the new
        // entries to appear.
        adapter.items = colorList;
        adapter.notifyDataSetChanged();
        // The ActionMenu itself is registered as the layout change listener of its own list.
        builder.recyclerView.addOnLayoutChangeListener(builder);
        // BackgroundColorStyler receives the picked position and indexes the colours in the order
        // added above.
        builder.listener = new BackgroundColorStyler(relativeLayout, activity);
        // setHeight returns the builder that takes the animation style, and show must come last.
        SettingItem.Builder dialogBuilder = builder.setHeight(80);
        dialogBuilder.setAnimStyle(WindowAnimations.BOTTOM_ENTER);
        dialogBuilder.show();
    }
}
