/*
 * Robolectric tests drive the home screen the way a user would, using the static helpers of
 * ReadingScreensTest to open screens, pump the main looper and read the visible text. One test
 * checks the two category tabs and checks that the update-log dialog appears only once. One taps a
 * category image and follows it through the background import into the article list and its
 * load-more step. The search tests first seed two paragraphs, then run each search mode through
 * the search helper, which checks both the started intent and the keyword highlighting in the
 * results.
 */
package com.sy.am.ui.activity;

import static com.sy.am.ui.activity.my.ReadingScreensTest.open;
import static com.sy.am.ui.activity.my.ReadingScreensTest.paragraph;
import static com.sy.am.ui.activity.my.ReadingScreensTest.shown;
import static com.sy.am.ui.activity.my.ReadingScreensTest.texts;
import static com.sy.am.ui.activity.my.ReadingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text.util.AppUtils;
import app.ui.fragment.title.Title2Fragment;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;
import com.sy.am.ui.activity.my.Title2ListActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTheCategoriesAndTheUpdateLogOnce() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        assertEquals(2, home.tabs.getTabCount());
        assertEquals("高中作文", home.tabs.getTabAt(0).getText().toString());
        // Categories are bound asynchronously, so the test waits until the first category name is
        // rendered instead of asserting at once.
        waitFor(() -> shown(home).contains("高中写人作文"));
        home.tabs.getTabAt(1).select();
        waitFor(() -> shown(home).contains("优美段落素材"));

        // The update-log dialog shows up after a delay, so wait until any dialog exists before
        // grabbing it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog log = ShadowDialog.getLatestDialog();
        assertTrue(texts(log.getWindow().getDecorView()).toString().contains("v8.0"));
        // A second home screen plus two seconds of looper time must not raise a new dialog: the
        // latest dialog is still the same object, so the log counts as already seen.
        open(HomeActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(log, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCategoryTapImportsAndListsItsArticles() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        // The category image belongs to content that is bound later, so it may not exist yet when
        // the activity is created.
        waitFor(() -> home.findViewById(R.id.imgTitle) != null);
        home.findViewById(R.id.imgTitle).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("高中写人作文", intent.getStringExtra("title1"));
        // The category import runs in the background; rows can be queried only after
        // isDataInitialized reports true for this title.
        waitFor(() -> AppUtils.isDataInitialized(home, "高中写人作文"));

        // The expected article title comes from the stored rows rather than a hard-coded string,
        // so the check follows whatever data was imported.
        List<UniversalData> rows = LitePal.where("title1 = ?", "高中写人作文").find(UniversalData.class);
        assertFalse(rows.isEmpty());
        // Reusing the started intent opens the list with the exact title1 extra that the home
        // screen chose.
        Title2ListActivity list = open(Title2ListActivity.class, intent);
        waitFor(() -> shown(list).contains(rows.get(0).getTitle2()));

        // Loading more appends no article the list already shows.
        Title2Fragment fragment = (Title2Fragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_title2);
        int count = fragment.adapter.getItemCount();
        fragment.onLoadMore(fragment.refreshLayout);
        // onLoadMore works through a timer; the timer field going back to null marks the end of
        // that step, and the idle that follows flushes the adapter updates it posted.
        waitFor(() -> fragment.timer == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, fragment.adapter.getItemCount());
    }

    @Test
    public void searchByTitleContentAndBothHighlightsTheKeyword() throws Exception {
        paragraph("春天的早晨", "阳光照在湖面上。", "写景");
        paragraph("夜晚", "湖面很安静。", "写景");
        HomeActivity home = open(HomeActivity.class, new Intent());
        // Each call names a radio button, the search_type extra it must map to (title "0", content
        // "1", both "2"), one article that must appear and one that must not.
        search(home, R.id.rb_home_search_title, "0", "春天", "春天的早晨", "夜晚");
        search(home, R.id.rb_home_search_content, "1", "安静", "夜晚", "春天的早晨");
        // 湖面 occurs in both paragraphs' content, so neither article may be missing, and null skips
        // the negative check.
        search(home, R.id.rb_home_search_both, "2", "湖面", "夜晚", null);
    }

    private static void search(HomeActivity home, int type, String typeValue, String keyword,
                               String found, String notFound) throws Exception {
        home.searchEdit.setText(keyword);
        home.findViewById(type).performClick();
        home.findViewById(R.id.btn_home_search).performClick();
        // Pops the intent that the search button started; its extras are handed unchanged to the
        // results screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(typeValue, intent.getStringExtra("search_type"));
        Title2ListActivity results = open(Title2ListActivity.class, intent);
        // Both the results text and the coloured spans appear only after loading, so they are
        // polled together.
        waitFor(() -> shown(results).contains(found) && highlighted(results.getWindow().getDecorView(), keyword));
        if (notFound != null) {
            assertFalse(shown(results).contains(notFound));
        }
    }

    /** Whether a shown TextView colours the keyword. */
    private static boolean highlighted(View view, String keyword) {
        // Only visible TextViews whose text is Spanned can carry a ForegroundColorSpan.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                // A span counts only if it covers exactly the keyword: for "春天的早晨", a span over
                // "春天" matches the keyword 春天, but a span over the whole title would not.
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(keyword)) {
                    return true;
                }
            }
        }
        // Depth-first walk over the children, stopping at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (highlighted(((ViewGroup) view).getChildAt(i), keyword)) {
                    return true;
                }
            }
        }
        return false;
    }
}
