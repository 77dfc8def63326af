/*
 * Checks that four dialog classes hand their results to the listener assigned to them: TipDialog's
 * confirm and cancel, an ActionMenu row or its cancel, the position chosen in a single-select
 * SelectDialog, and the date set on a DateDialog. Listeners append to one calls list per test, and
 * the expected order of entries is asserted at the end. The public row helper lays out a dialog's
 * RecyclerView so that a given adapter position has a view to click.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Records listener calls in order; JUnit builds a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The row at position of a shown dialog's list, laid out. */
    public static View row(Dialog dialog, int listId, int position) {
        // Idles the main looper first so any pending work from show has run before the list is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(listId);
        // An AT_MOST height lets the list take the height its rows need, up to 4000, so the
        // positions used here are bound; findViewHolderForAdapterPosition returns null for a
        // position with no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tipDialogHandsConfirmAndCancelToItsListener() {
        // The same flow runs twice with a new dialog each time, once per button, so the expected
        // list is positive and then negative.
        for (int button : new int[]{R.id.tv_dialog_confirm, R.id.tv_dialog_cancel}) {
            TipDialog dialog = new TipDialog(activity).setCancel("取消");
            dialog.listener = new DialogButtonListener() {
                @Override
                public void onPositive(SettingItem d) {
                    calls.add("positive");
                }

                @Override
                public void onNegative(SettingItem d) {
                    calls.add("negative");
                }
            };
            dialog.show();
            // Clicking either button dismisses the dialog as well as calling the listener.
            dialog.getDialog().findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.<Object>asList("positive", "negative"), calls);
        // No cancel text: a one-button dialog.
        TipDialog oneButton = new TipDialog(activity).setCancel(null);
        assertEquals(View.GONE, oneButton.findViewById(R.id.tv_dialog_cancel).getVisibility());
    }

    @Test
    public void actionMenuHandsPositionAndItemOrCancel() {
        // Menu rows come from string resources, and the listener receives the resolved text rather
        // than the resource id.
        ActionMenu menu = new ActionMenu(activity).setList(R.string.setting_open, R.string.setting_close)
                .setListener(new DialogItemListener() {
                    @Override
                    public void onItemSelected(SettingItem dialog, int position, Object item) {
                        calls.add(position + "=" + item);
                    }

                    @Override
                    public void onCancel(SettingItem dialog) {
                        calls.add("cancel");
                    }
                });
        menu.show();
        // Tapping row 1 passes position 1 and its item to the listener, then closes the menu.
        row(menu.getDialog(), R.id.rv_menu_list, 1).performClick();
        assertFalse(menu.isShowing());
        // Shown again to reach the cancel button, which reports onCancel without an item.
        menu.show();
        menu.findViewById(R.id.tv_menu_cancel).performClick();
        assertEquals(Arrays.<Object>asList("1=" + activity.getString(R.string.setting_close), "cancel"), calls);
    }

    @Test
    public void selectDialogSingleSelectGivesTheOneChosenPosition() {
        SelectDialog dialog = new SelectDialog(activity);
        dialog.setList("大", "中", "小");
        // setSingleSelect comes before setSelect(1), so position 1 starts selected and a tap on
        // another row replaces it.
        dialog.setSingleSelect();
        dialog.setSelect(1);
        dialog.listener = new SelectionListener<String>() {
            @Override
            public void onSelected(SettingItem d, HashMap<Integer, String> data) {
                calls.add(data);
            }
        };
        dialog.show();
        row(dialog.getDialog(), R.id.rv_select_list, 2).performClick();
        // The selection is delivered on confirm, as a map from position to item.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        HashMap<Integer, String> expected = new HashMap<>();
        expected.put(2, "小");
        // Only position 2 remains, because choosing 小 in single-select mode dropped the preset
        // position 1.
        assertEquals(Arrays.<Object>asList(expected), calls);
    }

    @Test
    public void dateDialogGivesTheSetDateWithMonthFromOne() {
        DateDialog dialog = new DateDialog(activity);
        // 2020 is a leap year, so 29 February is a valid preset.
        dialog.setYear(2020);
        dialog.setMonth(2);
        dialog.setDay(29);
        dialog.listener = new OnDateListener() {
            @Override
            public void onSelected(SettingItem d, int year, int month, int day) {
                calls.add(year + "-" + month + "-" + day);
            }
        };
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // February comes back as 2, counted from 1 just as it was set.
        assertEquals(Arrays.<Object>asList("2020-2-29"), calls);
    }
}
