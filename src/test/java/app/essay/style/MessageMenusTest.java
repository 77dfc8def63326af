/*
 * Robolectric tests that open each MessageMenus dialog on a plain Activity, act on it the way a
 * user would, and check the outcome. Dialogs are found through ShadowDialog.getLatestDialog, so
 * each step reads whichever dialog opened last. Menu rows are clicked through the row helper from
 * DialogsTest. Results are read from started activities, the share chooser's wrapped intent, the
 * target TextView or the clipboard.
 */
package app.essay.style;

import static app.ui.dialog.DialogsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageMenusTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the most recently created dialog, so after a choice that opens another dialog it
     * already refers to the new one.
     */
    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the row at position of the menu shown last. */
    private static void choose(int position) {
        // Clicks the row at that position in the rv_menu_list RecyclerView of the latest dialog.
        row(shown(), R.id.rv_menu_list, position).performClick();
    }

    private String sharedText() {
        // The next started activity is expected to be a chooser whose EXTRA_INTENT holds the share
        // intent and its EXTRA_TEXT. getNextStartedActivity removes it from the queue, so each
        // call reads the following one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void imageMenuFirstChoiceOpensTheCardPicker() {
        MessageMenus.showImageMenu(activity, new ImageView(activity));
        choose(0);
        assertEquals(CardSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendMenuAndWriteDialogShareTheText() {
        MessageMenus.showSendMenu(activity, "一段文字", new View(activity), null, null, null);
        choose(0);
        assertEquals("一段文字", sharedText());

        // The write dialog is expected to prefill its input with the given text and to share what
        // the input holds when confirmed, not the original.
        MessageMenus.showWriteDialog(activity, "原文", false);
        EditText input = shown().findViewById(R.id.et_input_message);
        assertEquals("原文", input.getText().toString());
        input.setText("改过的文字");
        shown().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("改过的文字", sharedText());
    }

    @Test
    public void textMenuFirstChoiceOpensTheTranslateChoice() {
        TextView text = new TextView(activity);
        text.setText("hello");
        MessageMenus.showTextMenu(activity, new ImageView(activity), "hello", text);
        choose(0);
        // Choosing the first row opens a new dialog, titled with the English-to-Chinese string and
        // repeating the text as its message.
        assertEquals(activity.getString(R.string.string_english_translate_chinese),
                ((TextView) shown().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("hello", ((TextView) shown().findViewById(R.id.tv_tip_message)).getText().toString());
    }

    @Test
    public void styleMenuFirstChoiceSetsTheFontAndItsFlagAddsShowHide() {
        TextView text = new TextView(activity);
        text.setTypeface(Typeface.MONOSPACE);
        MessageMenus.showStyleMenu(activity, text, false);
        // With the flag false the style menu has four rows. Passing true below is expected to add
        // a fifth row at index 4 that hides the text.
        assertEquals(4, ((RecyclerView) shown().findViewById(R.id.rv_menu_list)).getAdapter().getItemCount());
        // The first choice opens a submenu, and its first row is expected to set Typeface.DEFAULT.
        // assertSame checks it is that very instance replacing MONOSPACE.
        choose(0);
        choose(0);
        assertSame(Typeface.DEFAULT, text.getTypeface());

        MessageMenus.showStyleMenu(activity, text, true);
        choose(4);
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void translateDialogsConvertBetweenSimplifiedAndTraditional() {
        TextView text = new TextView(activity);
        text.setText("繁體字");
        // Confirming the translate dialog is expected to rewrite the TextView in place from
        // traditional to simplified characters.
        MessageMenus.showTranslateDialog(activity, text);
        shown().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("繁体字", text.getText().toString());

        // With true as the third argument, the test expects the simplified input shown as
        // traditional text, and confirming copies that shown result to the clipboard.
        MessageMenus.showTranslateResultDialog(activity, "简体字", true, false);
        assertEquals("簡體字", ((TextView) shown().findViewById(R.id.tv_tip_message)).getText().toString());
        shown().findViewById(R.id.tv_dialog_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("簡體字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
