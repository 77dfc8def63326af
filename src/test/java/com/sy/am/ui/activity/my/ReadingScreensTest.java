/*
 * Shared helpers and Robolectric tests for the reading screens; the other test classes import
 * waitFor, texts, shown, open and paragraph statically, so changing them changes those tests too.
 * paragraph saves one LitePal row under a fixed theme and category. The tests read an article,
 * collect an article and a paragraph, save their own writing, build a card and pick a card
 * background. They then reopen list screens with a key extra and check what those screens list.
 * tearDown clears AppSettings.previewImage, which the background test sets, so no later test sees
 * that ImageView.
 */
package com.sy.am.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.essay.config.AppSettings;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    static final String ARTICLE = "春天的早晨";

    /** Runs the main looper (and lets worker threads and timers run) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 80 rounds, each advancing the looper 250 ms and sleeping 100 ms so worker
        // threads can progress, about 20 s of looper time in all; the final call then fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 80 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden and empty TextViews are left out, so assertions see only text a user could read.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, parent before children, so the list follows the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static String shown(Activity activity) {
        // The result is List.toString, such as "[a, b]", so callers' contains checks match any
        // substring of the joined text.
        return texts(activity.getWindow().getDecorView()).toString();
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup runs the activity through create, start, resume and visible; the idle then runs
        // the tasks posted during those steps.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Every row is filed under the same theme and the title1 category that the home and settings
     * tests open, with the given title2 and content.
     */
    public static void paragraph(String title2, String data1, String head) {
        UniversalData row = new UniversalData();
        row.setTheme("写人");
        row.setHead(head);
        row.setTitle1("高中写人作文");
        row.setTitle2(title2);
        row.setData1(data1);
        row.setCollectionData1("");
        row.setCollectionTitle2("");
        row.setIsArticlesRead("");
        row.save();
    }

    static Title2ListActivity list(String key) {
        // The key serves as both the extra name and its value, for example today_read=today_read.
        return open(Title2ListActivity.class, new Intent().putExtra(key, key));
    }

    @After
    public void tearDown() {
        AppSettings.previewImage = null;
    }

    @Test
    public void openingAnArticleShowsItsParagraphsAndListsItUnderTodaysReading() throws Exception {
        paragraph(ARTICLE, "第一段：太阳升起来了。", "写景");
        paragraph(ARTICLE, "第二段：鸟儿在歌唱。", "写景");
        paragraph("秋夜", "月亮很圆。", "写景");

        ArticlesListActivity reader = open(ArticlesListActivity.class, new Intent().putExtra("title2", ARTICLE));
        // Only the two paragraphs of ARTICLE are listed; the 秋夜 row belongs to another article.
        assertEquals(2, reader.adapter.getItemCount());
        waitFor(() -> shown(reader).contains("第二段：鸟儿在歌唱。"));

        // Opening the reader must record ARTICLE as read today, while the unopened 秋夜 stays out of
        // that list.
        Title2ListActivity today = list("today_read");
        waitFor(() -> shown(today).contains(ARTICLE));
        assertFalse(shown(today).contains("秋夜"));
    }

    @Test
    public void collectedArticleAndParagraphAppearInTheirCollectionLists() throws Exception {
        paragraph(ARTICLE, "第一段：太阳升起来了。", "写景");
        paragraph(ARTICLE, "第二段：鸟儿在歌唱。", "写景");

        ArticlesListActivity reader = open(ArticlesListActivity.class, new Intent().putExtra("title2", ARTICLE));
        reader.collectButton.performClick();
        Title2ListActivity articles = list("title2_collection");
        waitFor(() -> shown(articles).contains(ARTICLE));

        CardListActivity cards = open(CardListActivity.class, new Intent().putExtra("title2", ARTICLE));
        waitFor(() -> cards.findViewById(R.id.image_shoucang) != null);
        // Tapping the collect icon on the first card collects only the first paragraph, so the
        // second must be absent from the sentence list.
        cards.findViewById(R.id.image_shoucang).performClick();
        Data1ListActivity sentences = open(Data1ListActivity.class, new Intent());
        waitFor(() -> shown(sentences).contains("第一段：太阳升起来了。"));
        assertFalse(shown(sentences).contains("第二段：鸟儿在歌唱。"));
    }

    @Test
    public void savedWritingIsListedAndAnEmptyTitleShowsTheError() throws Exception {
        WritingActivity writing = open(WritingActivity.class, new Intent());
        writing.contentEdit.setText("今天我学会了骑车。");
        // Content without a title must raise the error dialog instead of saving.
        writing.onRightClick(null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(texts(error.getWindow().getDecorView()).contains("请输入标题"));

        writing.titleEdit.setText("学骑车");
        writing.onRightClick(null);
        Title2ListActivity mine = list("my_writing");
        waitFor(() -> shown(mine).contains("学骑车"));
    }

    @Test
    public void cardMakerPicksADateCopiesAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CardMakeActivity maker = open(CardMakeActivity.class, new Intent().putExtra("data1", "一句好话"));

        maker.timeEdit.performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dateDialog.findViewById(R.id.dp_date_picker)).updateDate(2020, 0, 15);
        dateDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("2020-01-15", maker.timeEdit.getText().toString());

        maker.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("一句好话"));

        // The storage permissions are granted first, so saving proceeds straight to the success
        // toast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        maker.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingABackgroundAppliesItToTheCard() throws Exception {
        // The ImageView gets fixed 100x100 layout params and is put in AppSettings.previewImage,
        // where the background picker applies the chosen image.
        ImageView card = new ImageView(RuntimeEnvironment.getApplication());
        card.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        AppSettings.previewImage = card;
        CardSelectActivity select = open(CardSelectActivity.class, new Intent());
        waitFor(() -> select.recyclerView.findViewById(R.id.iv_card_corner) != null);

        select.recyclerView.findViewById(R.id.iv_card_corner).performClick();
        // The picker finishes right after the tap, but the drawable arrives later, hence the wait.
        assertTrue(select.isFinishing());
        waitFor(() -> card.getDrawable() != null);
    }
}
