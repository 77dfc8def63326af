/*
 * Exercises AppUtils' static helpers under Robolectric against the LitePal table of UniversalData
 * rows and the app's SharedPreferences. Each test first imports asset articles for one or two
 * categories, so every exact count asserted below depends on the contents of those assets. Later
 * steps within a test reuse rows written by earlier steps, so the order of steps matters.
 */
package app.text.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.essay.config.AppSettings;

import com.sy.am.shenyang.data.UniversalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * Category value stored in title1 of each imported row, and also the preference key used for
     * the import-state check below.
     */
    private static final String TYPE = "高中写人作文";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Queries the database again on every call, so each assertion sees the rows as they are now
     * rather than a cached list.
     */
    private List<UniversalData> rows() {
        return LitePal.where("title1 = ?", TYPE).find(UniversalData.class);
    }

    @Test
    public void importFillsTableOnceAndExpansionAddsNoDuplicates() {
        AppUtils.importArticlesFromAssets(context, TYPE, false);
        int count = rows().size();
        // Each row is one paragraph, not one article, so six counts the paragraphs across all of
        // the category's articles.
        assertEquals(6, count);
        assertTrue(AppUtils.isDataInitialized(context, TYPE));
        assertEquals("我的外婆", rows().get(0).getTitle2());
        // A fresh import leaves the collection field as an empty string, not null.
        assertEquals("", rows().get(0).getCollectionData1());
        // Row 3 is the first paragraph of the second article and carries the heading 严格.
        assertEquals("严格", rows().get(3).getHeadings());
        // Paragraphs are numbered within their article: 我的外婆 has three, the next article starts at 1.
        assertEquals("3", rows().get(2).getData1Sorting());
        assertEquals("1", rows().get(3).getData1Sorting());

        // An import that started but did not finish is run again with expansion (dedupe).
        context.getSharedPreferences("ConstApp.SP_DATA", Context.MODE_PRIVATE).edit()
                .putString(TYPE, TYPE + "ConstApp.IS_OPEN_ADD_DATA").commit();
        // Storing TYPE plus the add-data marker under the category key moves the state from
        // initialised to added.
        assertTrue(AppUtils.isDataAdded(context, TYPE));
        assertFalse(AppUtils.isDataInitialized(context, TYPE));
        // Re-import with expansion on; the unchanged count checked next shows that existing
        // paragraphs are matched and skipped, and the state is marked initialised again.
        AppUtils.importArticlesFromAssets(context, TYPE, true);
        assertEquals(count, rows().size());
        assertTrue(AppUtils.isDataInitialized(context, TYPE));
    }

    @Test
    public void searchFilterCollectAndTodayRead() {
        AppUtils.importArticlesFromAssets(context, TYPE, false);
        AppUtils.importArticlesFromAssets(context, "高中写景作文", false);

        // Mode 1 searches paragraph content, and only one paragraph contains 红笔, in the article
        // 数学老师.
        List<UniversalData> byContent = AppUtils.searchArticles("红笔", 1);
        assertEquals(1, byContent.size());
        assertEquals("数学老师", byContent.get(0).getTitle2());
        // "我的": three paragraphs titled 我的外婆, two other paragraphs containing it.
        assertEquals(3, AppUtils.searchArticles("我的", 0).size());
        assertEquals(2, AppUtils.searchArticles("我的", 1).size());
        // Mode 2 returns 4 for the same word, fewer than the 3 and 2 of the other modes added
        // together.
        assertEquals(4, AppUtils.searchArticles("我的", 2).size());
        // An empty keyword, or mode 3, gives null rather than an empty list.
        assertNull(AppUtils.searchArticles("", 0));
        assertNull(AppUtils.searchArticles("外婆", 3));

        List<UniversalData> all = rows();
        // With no keyword the six paragraph rows collapse to two results; the last argument caps
        // the count, so a limit of 1 returns a single result.
        assertEquals(2, AppUtils.filterArticles(all, "", false, 100).size());
        assertEquals(1, AppUtils.filterArticles(all, "", false, 1).size());
        // Keyword 汤 yields one result, the article titled 我的外婆.
        List<UniversalData> keyed = AppUtils.filterArticles(all, "汤", false, 100);
        assertEquals(1, keyed.size());
        assertEquals("我的外婆", keyed.get(0).getTitle2());

        String paragraph = all.get(0).getData1();
        assertFalse(AppUtils.isCollected(paragraph));
        // Collection is keyed by the paragraph text itself: isCollected, addCollection and
        // clearCollection all take the data1 string.
        AppUtils.addCollection(paragraph);
        assertTrue(AppUtils.isCollected(paragraph));
        assertEquals(paragraph, AppUtils.findUniqueCollections().get(0).getData1());
        // The collected paragraph is row 0, so its paragraph number is 1.
        assertEquals("1", AppUtils.findUniqueCollections().get(0).getData1Sorting());
        AppUtils.clearCollection(paragraph);
        assertFalse(AppUtils.isCollected(paragraph));
        assertTrue(AppUtils.findUniqueCollections().isEmpty());

        // Marking an article read today (only that field is written) puts it in today's list.
        assertTrue(AppUtils.findTodayReadArticles().isEmpty());
        // A blank UniversalData with only the read date set; updateAll applies it to every row
        // titled 家乡的小河 and to no other row.
        UniversalData read = new UniversalData();
        read.setIsArticlesRead(AppUtils.todayDate());
        read.updateAll("title2 = ?", "家乡的小河");
        List<UniversalData> today = AppUtils.findTodayReadArticles();
        // The three paragraphs of 家乡的小河, from the second imported category, now carry today's
        // date.
        assertEquals(3, today.size());
        assertEquals("高中写景作文", today.get(0).getTitle1());
        // Filtering today's list collapses those paragraphs back to the one article.
        assertEquals("家乡的小河", AppUtils.filterArticles(today, "", false, 100).get(0).getTitle2());
    }

    @Test
    public void joinToStringUsesGivenValuesUnlessTheirDefaultFlagIsSet() {
        Sequence<String> letters = SequencesKt.sequenceOf("a", "b", "c");
        // Flag 0: the given separator, prefix, postfix, limit 2, truncation mark and upper-case
        // transform all apply, so a, b, c becomes [A; B; ...].
        assertEquals("[A; B; ...]", AppUtils.joinToString(letters, "; ", "[", "]", 2, "...", String::toUpperCase, 0));
        // 63 is binary 111111, the six low bits set, and the result shows each of the six optional
        // arguments replaced by its default: a comma-space separator, no prefix or postfix, no
        // limit and no transform.
        assertEquals("a, b, c", AppUtils.joinToString(letters, "; ", "[", "]", 2, "~", String::toUpperCase, 63));
    }

    @Test
    public void simplifiedTraditionalConversion() {
        assertEquals("數學老師", AppUtils.toTraditional("数学老师"));
        // convertText gives the same traditional form as toTraditional for this input.
        assertEquals("數學老師", AppUtils.convertText("数学老师"));
        assertEquals("数学老师", AppUtils.toSimplified("數學老師"));
        // normalizeTitle trims the surrounding spaces and converts the text to simplified.
        assertEquals("数学老师", AppUtils.normalizeTitle(" 數學老師 "));
        // Null passes through both converters as null.
        assertNull(AppUtils.toTraditional(null));
        assertNull(AppUtils.toSimplified(null));
    }

    @Test
    public void textSizeAndLetterSpacingRanges() {
        AppUtils.setTextSize(context, 22);
        assertEquals(22, AppSettings.defaultFontSize);
        // 22 is kept, while 31 is rejected and resets the shared font size to 18.
        AppUtils.setTextSize(context, 31);
        assertEquals(18, AppSettings.defaultFontSize);
        AppUtils.setTextSize(context, 10);
        assertEquals(10, context.getSharedPreferences("sy-TEXT_SIZE", Context.MODE_PRIVATE).getInt("sy-TEXT_SIZE", 0));
        // 10 is stored but 9 falls back to 18, so the accepted range includes 10 and 22 but not 9
        // or 31.
        AppUtils.setTextSize(context, 9);
        assertEquals(18, context.getSharedPreferences("sy-TEXT_SIZE", Context.MODE_PRIVATE).getInt("sy-TEXT_SIZE", 0));

        // 0.05 and 0.3 are accepted while 0.04 and 0.31 fall back to 0.1; a delta of 0 demands
        // exact double equality, so the stored value must come back unchanged.
        AppUtils.setLetterSpacing(context, 0.3);
        assertEquals(0.3, AppUtils.getLetterSpacing(context), 0);
        AppUtils.setLetterSpacing(context, 0.31);
        assertEquals(0.1, AppUtils.getLetterSpacing(context), 0);
        AppUtils.setLetterSpacing(context, 0.05);
        assertEquals(0.05, AppUtils.getLetterSpacing(context), 0);
        AppUtils.setLetterSpacing(context, 0.04);
        assertEquals(0.1, AppUtils.getLetterSpacing(context), 0);
    }
}
