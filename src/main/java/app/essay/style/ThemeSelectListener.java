/*
 * Applies a reading theme chosen in a selection dialog to a layout and its title bar, then records
 * the choice. The number is taken from the selection map's string form, and themes 0 to 3 set one
 * colour resource on both views. Theme 4 loads a random drawable into the layout only.
 */
package app.essay.style;

import android.content.Context;
import android.widget.LinearLayout;

import app.text.util.AppUtils;
import app.ui.dialog.SelectionListener;
import com.common.base.SettingItem;

import com.hjq.bar.TitleBar;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：选择主题编号监听器
 */
public final class ThemeSelectListener implements SelectionListener<String> {

    public final LinearLayout layout;
    public final TitleBar titleBar;
    public final Context context;

    public ThemeSelectListener(LinearLayout layout, TitleBar titleBar, Context context) {
        this.layout = layout;
        this.titleBar = titleBar;
        this.context = context;
    }

    @Override
    public void onCancel(SettingItem settingItem) {

    }

    /**
     * Cancelling keeps the current theme and leaves MessageMenus.themeId alone.
     */
    @Override
    public void onSelected(SettingItem settingItem, HashMap<Integer, String> itemSelected) {
        // 获取选中项的索引位置
        Pattern matchStr = Pattern.compile("[^0-9]");
        // The map prints as e.g. {2=Ancient}; deleting every non-digit leaves 2, but digits inside
        // the label text would be joined on too.
        Matcher matchResult = matchStr.matcher(itemSelected.toString());
        String replaceResult = matchResult.replaceAll("");
        // An empty map prints as {}, leaving an empty string, and parseInt then throws
        // NumberFormatException.
        int themeId = Integer.parseInt(replaceResult.trim());
        if (themeId == 0) {
            layout.setBackgroundResource(R.color.green_eye_protection);
            titleBar.setBackgroundResource(R.color.green_eye_protection);
        } else if (themeId == 1) {
            layout.setBackgroundResource(R.color.white);
            titleBar.setBackgroundResource(R.color.white);
        } else if (themeId == 2) {
            layout.setBackgroundResource(R.color.yellow_ancient);
            titleBar.setBackgroundResource(R.color.yellow_ancient);
        } else if (themeId == 3) {
            layout.setBackgroundResource(R.color.panda);
            titleBar.setBackgroundResource(R.color.panda);
        } else if (themeId == 4) {
            // The drawable is looked up by the name fotor_ plus a random number, e.g. fotor_57;
            // the title bar keeps its previous background.
            String pathId = "fotor_" + AppUtils.randomInt(1, 200);
            layout.setBackgroundResource(AppUtils.getResourceId(context, "drawable"
                , pathId));
        }
        // Stored for any parsed number, including ones that matched no branch and changed nothing.
        MessageMenus.themeId = themeId;
    }
}
