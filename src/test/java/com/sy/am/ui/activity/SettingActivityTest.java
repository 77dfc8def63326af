/*
 * Robolectric tests check the settings screen and what its choices change elsewhere. Each menu
 * choice must be stored in SharedPreferences and shown on its bar. The card reading mode and a
 * chosen language must take effect after a simulated restart, which resets AppSettings.readModel,
 * sets the locale qualifiers and reruns Application.onCreate. Clearing the cache must update the
 * shown size. The phone and password reset dialogs must reach screens that validate their input.
 * Menu choices all go through choose, which opens the bar's dialog, lays out its list and taps a
 * row.
 */
package com.sy.am.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.sy.am.ui.activity.my.ReadingScreensTest.open;
import static com.sy.am.ui.activity.my.ReadingScreensTest.paragraph;
import static com.sy.am.ui.activity.my.ReadingScreensTest.shown;
import static com.sy.am.ui.activity.my.ReadingScreensTest.texts;
import static com.sy.am.ui.activity.my.ReadingScreensTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.essay.config.AppSettings;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.ArticlesListActivity;
import com.sy.am.ui.activity.my.CardListActivity;
import com.sy.am.ui.activity.my.CardMakeActivity;
import com.sy.am.ui.activity.my.Data1ListActivity;
import com.sy.am.ui.activity.my.Title2ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity launch() {
        // Each call builds a fresh activity, so it shows whatever is stored at that moment.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String right(SettingActivity activity, int barId) {
        return ((com.hjq.widget.layout.SettingBar) activity.findViewById(barId)).getRightView().getText().toString();
    }

    /** Opens the bar's menu and taps the row at position. */
    private static void choose(SettingActivity activity, int barId, int position) {
        // The click opens a menu dialog; the idle lets it be shown before the latest dialog is
        // read.
        activity.findViewById(barId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list);
        // An exact measure and layout creates the row view holders, which do not exist before a
        // layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads an int stored under a key equal to the preferences file name; the -1 default makes a
     * missing write fail the asserts.
     */
    private static int pref(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, -1);
    }

    @Test
    public void eachChoiceIsStoredAndShownOnItsBar() {
        SettingActivity activity = launch();
        assertEquals("简体中文", right(activity, R.id.sb_setting_language));
        assertEquals("列表模式", right(activity, R.id.sb_setting_read_model));

        choose(activity, R.id.sb_setting_language, 1);
        assertEquals("繁體中文", right(activity, R.id.sb_setting_language));
        assertEquals(1, pref(activity, "sy-TEXT-Language"));

        choose(activity, R.id.sb_setting_font, 2);
        assertEquals("方正行楷", right(activity, R.id.sb_setting_font));
        assertEquals(2, pref(activity, "sy-TEXT_FONT"));

        // Row 1 of the read-mode menu is stored as 2, so for this setting the stored value is not
        // the row index, unlike language and font.
        choose(activity, R.id.sb_setting_read_model, 1);
        assertEquals("卡片模式", right(activity, R.id.sb_setting_read_model));
        assertEquals(2, pref(activity, "sy-ReadModel"));

        choose(activity, R.id.sb_setting_image_read, 1);
        assertEquals("已关闭", right(activity, R.id.sb_setting_image_read));
        // The default passed here is true, so only an explicit write of false makes the assert
        // pass.
        assertFalse(activity.getSharedPreferences("sy-open-image", Context.MODE_PRIVATE).getBoolean("sy-open-image", true));

        // A new settings screen shows what was stored.
        SettingActivity again = launch();
        assertEquals("繁體中文", right(again, R.id.sb_setting_language));
        assertEquals("方正行楷", right(again, R.id.sb_setting_font));
        assertEquals("卡片模式", right(again, R.id.sb_setting_read_model));
        assertEquals("已关闭", right(again, R.id.sb_setting_image_read));
    }

    /** Starts the app again, as a new process on a device in the given locale would. */
    private static void restart(String deviceLocale) {
        // Setting the static back to 1 before onCreate means any other mode afterwards has to come
        // from what onCreate loads.
        AppSettings.readModel = 1;
        // Changes the device configuration to the given locale before the application is created
        // again.
        RuntimeEnvironment.setQualifiers(deviceLocale);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Taps the first article of a list; returns the screen it starts. */
    private static Intent tapFirstArticle(Title2ListActivity list) throws Exception {
        // The first view with this id in the tree is the one tapped, so the test depends on list
        // order.
        waitFor(() -> list.findViewById(R.id.tv_list_title) != null);
        list.findViewById(R.id.tv_list_title).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void cardReadModelOpensArticlesAsParagraphCardsAfterARestart() throws Exception {
        paragraph("春天的早晨", "太阳升起来了。", "写景");
        // Row 1 is the card mode, stored as 2 and meant to take effect after the restart.
        choose(launch(), R.id.sb_setting_read_model, 1);
        restart("zh-rCN");
        Intent intent = tapFirstArticle(open(Title2ListActivity.class, new Intent().putExtra("title1", "高中写人作文")));
        // In card mode, tapping an article opens the paragraph list instead of the article reader.
        assertEquals(Data1ListActivity.class.getName(), intent.getComponent().getClassName());

        Data1ListActivity paragraphs = open(Data1ListActivity.class, intent);
        waitFor(() -> paragraphs.findViewById(R.id.image_shoucang_title2) != null);
        // Collecting here must make the paragraph text appear in the card list opened next.
        paragraphs.findViewById(R.id.image_shoucang_title2).performClick();
        CardListActivity cards = open(CardListActivity.class, new Intent());
        waitFor(() -> shown(cards).contains("太阳升起来了。"));
        // This button starts the card maker and passes the paragraph text as the data1 extra.
        paragraphs.findViewById(R.id.image_heka).performClick();
        Intent card = shadowOf(paragraphs).getNextStartedActivity();
        assertEquals(CardMakeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("太阳升起来了。", card.getStringExtra("data1"));

        // No restart follows this time, yet the switch back to list mode already decides that a
        // tapped search result opens the article reader.
        choose(launch(), R.id.sb_setting_read_model, 0);
        Title2ListActivity search = open(Title2ListActivity.class,
                new Intent().putExtra("search", "春天").putExtra("search_type", "0"));
        assertEquals(ArticlesListActivity.class.getName(), tapFirstArticle(search).getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsAppliedWhenTheAppStartsAgain() throws Exception {
        // Row 2 gives English texts after the restart even on a zh-rCN device, so the stored
        // choice overrides the device locale.
        choose(launch(), R.id.sb_setting_language, 2);
        restart("zh-rCN");
        HomeActivity home = open(HomeActivity.class, new Intent());
        assertEquals("High school essays", home.tabs.getTabAt(0).getText().toString());
        // The update-log dialog also has to use the chosen language.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("What's new"));
        assertTrue(shown(home).contains("Essays about people"));
        assertTrue(shown(launch()).contains("Reading mode"));

        choose(launch(), R.id.sb_setting_language, 0);
        // Row 0 yields Chinese labels even on an en-rUS device.
        restart("en-rUS");
        assertTrue(shown(launch()).contains("阅读模式"));
    }

    @Test
    public void clearingTheCacheUpdatesItsSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "page.tmp"));
        // 300 × 1024 bytes are written, and the bar shows "300.00K", so the size is counted in
        // units of 1024 bytes with two decimals.
        out.write(new byte[300 * 1024]);
        out.close();
        SettingActivity activity = launch();
        assertEquals("300.00K", right(activity, R.id.sb_setting_cache));

        activity.findViewById(R.id.sb_setting_cache).performClick();
        long end = SystemClock.uptimeMillis() + 10000;
        // Clearing finishes asynchronously, so this polls, sleeping and idling the looper, until
        // the label changes or the uptime limit passes.
        while (right(activity, R.id.sb_setting_cache).equals("300.00K") && SystemClock.uptimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0K", right(activity, R.id.sb_setting_cache));
    }

    /** Fills the reset dialog and confirms; returns the screen it starts. */
    private static Intent reset(SettingActivity activity, int barId) {
        // The bar opens a dialog asking for phone and code; confirming starts the reset screen
        // with both values as extras.
        activity.findViewById(barId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reset_phone)).setText("13800000000");
        ((EditText) dialog.findViewById(R.id.et_reset_code)).setText("1234");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void phoneResetReachesItsScreenAndRefusesBadInput() {
        Intent intent = reset(launch(), R.id.sb_setting_phone);
        assertEquals(PhoneResetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1234", intent.getStringExtra("code"));

        PhoneResetActivity screen = Robolectric.buildActivity(PhoneResetActivity.class, intent).setup().get();
        // A seven-digit phone number is refused with a toast before the code is checked.
        screen.phoneView.setText("1380000");
        screen.codeView.setText("5678");
        screen.commitView.performClick();
        assertEquals("请输入 11 位手机号", ShadowToast.getTextOfLatestToast());
        screen.phoneView.setText("13900000000");
        // An empty code is refused next; after both failures the screen must still be open.
        screen.codeView.setText("");
        screen.commitView.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.codeView.setText("5678");
        screen.commitView.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordResetReachesItsScreenAndRefusesAMismatch() {
        Intent intent = reset(launch(), R.id.sb_setting_password);
        assertEquals(PasswordResetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000000", intent.getStringExtra("phone"));
        assertEquals("1234", intent.getStringExtra("code"));

        PasswordResetActivity screen = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        // With nothing typed, the first check made is the missing new password.
        screen.commitView.performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        screen.passwordView1.setText("abc123");
        // The two entries differ only in their last character, which is enough to be refused.
        screen.passwordView2.setText("abc124");
        screen.commitView.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.passwordView2.setText("abc123");
        screen.commitView.performClick();
        assertTrue(screen.isFinishing());
    }
}
