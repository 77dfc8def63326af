/*
 * Full-screen image viewer. A horizontal RecyclerView, snapped one page at a time, shows the paths
 * from the "picture" extra, starting at the "index" extra. An n/total indicator is kept in step
 * while scrolling, and tapping any page closes the screen. The static start method builds a join
 * point from its arguments and hands both to ImagePreviewStarter.
 */
package com.sy.am.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.base.BaseActivity;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.aop.CheckNet;
import com.sy.am.aop.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ImagePreviewAdapter;
import app.ui.callback.ImagePreviewStarter;

/**
 *    desc   : 图片预览
 */
public final class ImagePreviewActivity extends BaseActivity {

    public static JoinPoint.StaticPart startJoinPoint;
    public static Annotation startAnnotationCache;

    static {
        // Built once at class load: a description of the execution of start(Context, List, int),
        // which start attaches to every join point it makes.
        Factory factory = new Factory("ImagePreviewActivity.java", ImagePreviewActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.ImagePreviewActivity", "android.content.Context:java.util.List:int",
                "context:urls:index", "", "void"), 0);
    }

    /**
     * Opens the preview of the given images at index (the network is checked first).
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, List<String> urls, int index) {
        // index is boxed because join-point arguments travel as an Object array.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{context, urls, Conversions.intObject(index)});
        try {
            new ImagePreviewStarter(new Object[]{context, urls, Conversions.intObject(index), joinPoint}).run(new Object[0]);
        } catch (NoSuchMethodException e) {
            // A missing method becomes an unchecked exception, so callers of start need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    public RecyclerView recyclerView;
    public TextView indicatorView;
    public LinearLayoutManager layoutManager;
    public ImagePreviewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void initView() {
        // Hides the status and navigation bars. With immersive sticky mode they reappear briefly
        // on an edge swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        recyclerView = findViewById(R.id.rv_image_preview_pager);
        indicatorView = findViewById(R.id.tv_image_preview_indicator);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping stops each swipe on one full page, which lets the scroll listener find a
        // completely visible item.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new ImagePreviewAdapter(this);
        // A tap on a page closes the preview.
        adapter.setOnItemClickListener((view, itemView, position) -> finish());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Mid-swipe no page may be fully visible, so NO_POSITION comes back and the
                // indicator keeps its last value.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION) {
                    showIndicator(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("picture");
        // A missing or empty list leaves nothing to show, so the screen closes at once.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        adapter.setData(images);
        int index = getIntent().getIntExtra("index", 0);
        // Only in-range indexes scroll. With 5 images, an index of 7 or -1 becomes 0 and shows
        // 1/5, and an index of 0 needs no scroll.
        if (index > 0 && index < images.size()) {
            recyclerView.scrollToPosition(index);
        } else {
            index = 0;
        }
        showIndicator(index);
    }

    /** Shows "n/total" for the page at position. */
    public void showIndicator(int position) {
        // Positions are 0-based, so position 2 with 5 items shows 3 of 5.
        indicatorView.setText(getString(R.string.image_preview_indicator, position + 1, adapter.getItemCount()));
    }
}
