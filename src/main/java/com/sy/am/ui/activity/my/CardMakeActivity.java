/*
 * Builds a shareable text card: the text from the "data1" extra goes into an editable field over a
 * randomly chosen background image, with a signature, a non-editable current time and a divider.
 * initView binds the views and loads a banner ad. initData loads the background, then wires the
 * save, copy, share, background, time and more buttons, several through listener classes that
 * receive this activity. The card image and the background button store the image view in the
 * static AppSettings.previewImage before opening the image menu, and onDestroy clears it. onPause
 * recomputes the divider's visibility from the time and signature fields.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.essay.app.base.BaseActivity;
import app.essay.config.AppSettings;
import app.essay.ads.AdManager;
import app.essay.style.MessageMenus;
import com.essay.app.image.glide.GlideRequests;
import app.text.util.AppUtils;
import com.ui.base.action.KeyboardUtils;
import ui.listeners.card.CardMakeAddListener;
import ui.listeners.card.CardMakeDateClickListener;
import ui.listeners.card.CardMakeTextClickListener;

import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;

/**
 * The view fields are public, so listener classes handed this activity can reach them.
 */
public final class CardMakeActivity extends BaseActivity   {

    // 卡片布局
    public RelativeLayout cardLayout;
    // 卡片背景图片
    public ImageView cardImage;
    // 卡片输入内容 EditText
    public EditText inputEdit;
    // 卡片时间 EditText
    public EditText timeEdit;
    // 换背景按钮
    public ImageView backgroundButton;
    // 更多按钮
    public ImageView moreButton;
    // 保存图片按钮
    public ImageView saveButton;
    // 复制按钮
    public ImageView copyButton;
    // 分享图片按钮
    public ImageView sendButton;
    // 卡片留白分割线
    public View divider;
    // 卡片签名 EditText
    public EditText signatureEdit;
    // 广告布局
    public LinearLayout adLayout;
    /**
     * Overwritten in initView, so the "" initial value is only seen before that runs.
     */
    public String data = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_card;
    }

    @Override
    public void initView() {
        // 卡片布局
        cardLayout = (RelativeLayout) findViewById(R.id.rl_card);
        // 卡片背景图片
        cardImage = (ImageView) findViewById(R.id.imgBackground);
        // 卡片输入内容 EditText
        inputEdit = (EditText) findViewById(R.id.etInput);
        //卡片签名
        signatureEdit = (EditText) findViewById(R.id.etUserSignature);
        // 卡片时间 EditText
        timeEdit = (EditText) findViewById(R.id.etTime);
        //卡片留白分割线
        divider = findViewById(R.id.vDivider);
        // 换背景按钮
        backgroundButton = (ImageView) findViewById(R.id.image_background);
        // 更多按钮
        moreButton = (ImageView) findViewById(R.id.image_more);
        // 保存图片按钮
        saveButton = (ImageView) findViewById(R.id.image_save);
        // 复制按钮
        copyButton = (ImageView) findViewById(R.id.image_copy);
        // 分享图片按钮
        sendButton = (ImageView) findViewById(R.id.image_send);
        //获取传过来的数据
        data = getIntent().getStringExtra("data1");
        // A missing "data1" extra makes data null, which setText shows as empty text.
        inputEdit.setText(data);

        // adLayout is bound just before the banner load that fills it.
        adLayout = (LinearLayout) findViewById(R.id.ll_ad);
        //设置横幅合适的广告
        AdManager.loadBanner(getActivity(),adLayout);
    }

    /**
     * The background is a drawable named fotor_N with N from AppUtils.randomInt(1, 200),
     * center-cropped and then rounded with a 3 dp radius converted to pixels and truncated to int,
     * e.g. 3 dp at density 2.75 gives 8.25, so 8 px.
     */
    @Override
    public void initData() {
        // 加载随机的卡片背景
        ((GlideRequests) Glide.with(CardMakeActivity.this))
                .load(AppUtils.getResourceId(CardMakeActivity.this, "drawable", "fotor_" + AppUtils.randomInt(1, 200)))
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics())))).into(cardImage);

        // previewImage is assigned before the menu opens, so the static already refers to this
        // card's image when showImageMenu runs; the background button below does the same.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开预览;
                AppSettings.previewImage = cardImage;
                MessageMenus.showImageMenu(CardMakeActivity.this, cardImage);
            }
        });

        // 保存图片
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A save failure shows the error toast.
                try {
                    // The EditTexts go in signature, input, time order, and the snapshot is taken
                    // of R.id.ll_card.
                    ArrayList<EditText> text = new ArrayList<>();
                    text.add(signatureEdit);
                    text.add(inputEdit);
                    text.add(timeEdit);
                    AppUtils.saveViewImage(CardMakeActivity.this, findViewById(R.id.ll_card), null, null, text);
                } catch (Exception e) {
                    ToastUtils.show(R.string.string_err);
                }
            }
        });

        // 复制按钮
        copyButton.setOnClickListener(new CardMakeTextClickListener(this));

        // 分享卡片
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing builds the same field list in the same order, but passes cardLayout
                // (R.id.rl_card) as the view instead of ll_card.
                ArrayList<EditText> text = new ArrayList<>();
                text.add(signatureEdit);
                text.add(inputEdit);
                text.add(timeEdit);
                AppUtils.shareViewImage(CardMakeActivity.this, cardLayout, null, null, text);
            }
        });
        // 换背景按钮
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开预览;
                AppSettings.previewImage = cardImage;
                MessageMenus.showImageMenu(CardMakeActivity.this, cardImage);
            }
        });

        // 设置当前时间
        timeEdit.setFocusable(false);
        // Turning off both focus modes keeps the keyboard from opening on tap, so taps reach the
        // date click listener set below.
        timeEdit.setFocusableInTouchMode(false);
        timeEdit.setText(AppUtils.getCurrentTime());

        // 点击时间 EditText 选择时间
        timeEdit.setOnClickListener(new CardMakeDateClickListener(CardMakeActivity.this));
        moreButton.setOnClickListener(new CardMakeAddListener(CardMakeActivity.this));
        // The interstitial is requested after all listeners are set, while the banner was already
        // started in initView.
        AdManager.showInterstitial(getActivity());
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * {@link KeyboardUtils}
     */
    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hide(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static drops this activity's ImageView reference, so the shared setting no
        // longer points at a destroyed screen.
        if (AppSettings.previewImage != null) {
            AppSettings.previewImage = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 判断是否有时间或签名
        if (timeEdit.getVisibility() == View.GONE &&
                signatureEdit.getVisibility() == View.GONE ) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
