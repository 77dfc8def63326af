/*
 * Robolectric tests for the list adapters. Each test builds UniversalData items, hands them to an
 * adapter through its items field, lays the adapter out in a fresh RecyclerView, and reads the
 * texts and visibilities of the resulting rows. AppSettings is static, so setUp resets its
 * language index and load flag before each test.
 */
package app.home.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.essay.config.AppSettings;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 列表各行：绑定一条数据后显示它的文字 */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resetting these static settings keeps one test's language or loaded state from leaking
        // into the next.
        AppSettings.languageIndex = 0;
        AppSettings.hasLoaded = false;
    }

    /**
     * Builds an item with only the three fields these rows read. Any of them may be passed as null
     * or empty.
     */
    private static UniversalData item(String title2, String data1, String headings) {
        UniversalData d = new UniversalData();
        d.setTitle2(title2);
        d.setData1(data1);
        d.setHeadings(headings);
        return d;
    }

    /** 把适配器挂到 RecyclerView 上排版，返回第 position 行 */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        // A fresh RecyclerView per call, so each row lookup builds and lays out the whole list
        // again, and nothing is shared between calls.
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(adapter);
        // Measuring and laying out at 480 by 4000 pixels with EXACTLY specs makes the RecyclerView
        // create its children now. The tall height leaves room for every row of these short lists,
        // and without scrolling, child index equals adapter position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchRowShowsTitleWithKeywordInRed() {
        MessageListAdapter adapter = new MessageListAdapter(activity, "春天", false, true, Activity.class);
        adapter.items = new ArrayList<Object>(Arrays.asList(item("春天的故事", "那年春天，花开满山。", null)));
        View row = row(adapter, 0);
        assertEquals("春天的故事", text(row, R.id.tv_list_title));
        assertEquals("那年春天，花开满山。", text(row, R.id.data_tv));
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_list_title)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // Exactly one colored span, covering characters 0 to 2: the two-character keyword 春天 at
        // the start of 春天的故事. The 春天 inside the data text is not checked.
        assertEquals(1, spans.length);
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(2, title.getSpanEnd(spans[0]));
    }

    @Test
    public void articleRowsShowParagraphAndHeadingOnlyWhenGiven() {
        ArticleAdapter adapter = new ArticleAdapter(activity);
        // The second item's heading is an empty string rather than null, and its row is expected
        // to hide the heading view.
        adapter.items = Arrays.asList(item("我的老师", "第一段正文。", "一、初见"), item("我的老师", "第二段正文。", ""));
        View first = row(adapter, 0);
        View second = row(adapter, 1);
        assertEquals("第一段正文。", text(first, R.id.tv_articles_test));
        assertEquals("一、初见", text(first, R.id.tv_articles_headings));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_articles_headings).getVisibility());
        assertEquals("第二段正文。", text(second, R.id.tv_articles_test));
        assertEquals(View.GONE, second.findViewById(R.id.tv_articles_headings).getVisibility());
    }

    @Test
    public void collectedParagraphRowShowsTextAndCharacterCount() {
        ImageListAdapter adapter = new ImageListAdapter(activity, false, null);
        adapter.items = new ArrayList<Object>(Arrays.asList(item("", "春风又绿江南岸", null)));
        View row = row(adapter, 0);
        assertEquals("春风又绿江南岸", text(row, R.id.tv_data1_list_test));
        // 春风又绿江南岸 is seven characters, so the count label reads 共7字.
        assertEquals("共7字", text(row, R.id.tv_data1_list_test_number));
    }

    @Test
    public void cardRowShowsTextAndPicture() {
        // showImages is set here and, unlike languageIndex and hasLoaded, is not reset by setUp.
        AppSettings.showImages = true;
        List<Integer> fotorIds = Arrays.asList(5);
        CardAdapter adapter = new CardAdapter(activity, fotorIds);
        UniversalData d = item("", "海内存知己，天涯若比邻。", null);
        // The sorting value 3 is expected to appear unchanged in the number label.
        d.setData1Sorting("3");
        adapter.items = Arrays.asList(d);
        View row = row(adapter, 0);
        assertEquals("海内存知己，天涯若比邻。", text(row, R.id.tv_list_data_test));
        assertEquals("3", text(row, R.id.tv_list_data_number));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_list_data).getVisibility());
    }
}
