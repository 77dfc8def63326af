/*
 * Static helpers that build the card and text menus and dialogs from ActionMenu, TipDialog and
 * InputDialog. Each menu is a list whose item positions follow the order passed to setList. Its
 * listener switches on that position to open a further menu, a dialog or an activity. Results are
 * written back into the TextView or ImageView the caller passes in, or shared through AppUtils.
 * The text menu hands its image view to the image menu through AppSettings.previewImage.
 */
package app.essay.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.essay.config.AppSettings;
import app.text.util.AppUtils;
import app.text.util.ShareActionListener;
import app.text.util.TranslateCallback;
import app.ui.dialog.ActionMenu;
import app.ui.dialog.DialogButtonListener;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.InputDialog;
import app.ui.dialog.TextListener;
import app.ui.dialog.TipDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：卡片和文字的各种菜单与对话框
 */
public final class MessageMenus {

    /** 最近选择的阅读主题编号 */
    public static int themeId;

    /** 颜色菜单，顺序同各个颜色样式监听器的 0–10 */
    private static final int[] COLORS = {R.string.string_red, R.string.string_orange, R.string.string_yellow,
            R.string.string_green, R.string.string_cyan, R.string.string_blue, R.string.string_purple,
            R.string.string_black, R.string.string_white, R.string.string_gold, R.string.string_gray};

    private MessageMenus() {
    }

    /**
     * 图片菜单：选择卡片背景（结果写回 AppSettings.previewImage），或随机换一张背景
     */
    public static void showImageMenu(final Activity activity, final ImageView imageView) {
        // Position 0 opens CardSelectActivity and position 1 loads a random fotor_ drawable. This
        // menu does not set AppSettings.previewImage itself, so callers that expect the chosen
        // card to land in imageView must set it first, as the text menu does.
        new ActionMenu(activity).setList(R.string.dialog_image_select, R.string.dialog_image_random)
                .setListener(new DialogItemListener() {
                    @Override
                    public void onItemSelected(SettingItem dialog, int position, Object item) {
                        if (position == 0) {
                            activity.startActivity(new Intent(activity, CardSelectActivity.class));
                        } else if (position == 1) {
                            // The resource name is fotor_ plus a number from AppUtils.randomInt(1,
                            // 200). The crop runs before the 3 dp corners, converted to pixels for
                            // this screen, so the rounding applies to the final cropped size.
                            Glide.with(activity)
                                    .load(AppUtils.getResourceId(activity, "drawable", "fotor_" + AppUtils.randomInt(1, 200)))
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 3, activity.getResources().getDisplayMetrics()))))
                                    .into(imageView);
                        }
                    }
                }).show();
    }

    /**
     * 分享菜单：分享文字，或把 view 存成图片分享
     */
    public static void showSendMenu(final Context context, final String text, final View view,
                                    final List<View> goneViews, final List<View> visibleViews,
                                    final List<EditText> editTexts) {
        // Position 0 shares the plain text; position 1 hands the view, the lists of views to hide
        // and to show, and the edit texts to AppUtils.shareViewImage.
        new ActionMenu(context).setList(R.string.dialog_send_text, R.string.dialog_send_image)
                .setListener(new DialogItemListener() {
                    @Override
                    public void onItemSelected(SettingItem dialog, int position, Object item) {
                        if (position == 0) {
                            AppUtils.shareText(context, text);
                        } else if (position == 1) {
                            AppUtils.shareViewImage(context, view, goneViews, visibleViews, editTexts);
                        }
                    }
                }).show();
    }

    /**
     * 卡片文字菜单：英汉互译、简繁转换、修改文字、文字样式、更换背景
     */
    public static void showTextMenu(final Activity activity, final ImageView imageView, final String text,
                                    final TextView textView) {
        // The five labels map to positions 0 to 4 in this order, so adding or reordering an item
        // means updating the branches below.
        new ActionMenu(activity).setList(R.string.string_english_translate_chinese, R.string.string_simplified_traditional,
                R.string.dialog_menu_edit_text, R.string.dialog_menu_text_style, R.string.dialog_menu_change_background)
                .setListener(new DialogItemListener() {
                    @Override
                    public void onItemSelected(SettingItem dialog, int position, Object item) {
                        if (position == 0) {
                            TipDialog tipDialog = new TipDialog(activity);
                            tipDialog.titleView.setText(activity.getString(R.string.string_english_translate_chinese));
                            // Translation shows the text passed in, while the
                            // simplified/traditional branch reads the current text of textView;
                            // after an edit the two can differ.
                            tipDialog.messageView.setText(text);
                            tipDialog.confirmView.setText(activity.getString(R.string.string_english_translate));
                            tipDialog.setCancel(activity.getString(R.string.string_chinese_translate));
                            // Both buttons go to TranslateListener, which also receives textView.
                            tipDialog.listener = new TranslateListener(activity, textView);
                            tipDialog.show();
                        } else if (position == 1) {
                            showTranslateDialog(activity, textView);
                        } else if (position == 2) {
                            InputDialog inputDialog = new InputDialog(activity);
                            inputDialog.titleView.setText(activity.getString(R.string.dialog_menu_edit_text));
                            inputDialog.setContent(text);
                            // The edited result goes to TextResultListener together with textView.
                            inputDialog.listener = new TextResultListener(textView);
                            inputDialog.show();
                        } else if (position == 3) {
                            showStyleMenu(activity, textView, false);
                        } else if (position == 4) {
                            // Set before the image menu opens, so that a card chosen in
                            // CardSelectActivity can be written back into this image view.
                            AppSettings.previewImage = imageView;
                            showImageMenu(activity, imageView);
                        }
                    }
                }).show();
    }

    /**
     * 文字样式菜单：字体、字号、颜色、底色；hideable 为 true 时还可以显示/隐藏这段文字
     */
    public static void showStyleMenu(final Activity activity, final TextView textView, boolean hideable) {
        ActionMenu menu = new ActionMenu(activity);
        // The fifth item, show or hide, exists only when hideable is true, so position 4 cannot be
        // picked otherwise.
        if (hideable) {
            menu.setList(R.string.dialog_style_font, R.string.dialog_style_size, R.string.dialog_style_color,
                    R.string.dialog_style_highlight, R.string.dialog_style_visible);
        } else {
            menu.setList(R.string.dialog_style_font, R.string.dialog_style_size, R.string.dialog_style_color,
                    R.string.dialog_style_highlight);
        }
        menu.setListener(new DialogItemListener() {
            @Override
            public void onItemSelected(SettingItem dialog, int position, Object item) {
                if (position == 0) {
                    new ActionMenu(activity).setList(AppSettings.fontLabels)
                            .setListener(new TextFontStyler(textView, activity)).show();
                } else if (position == 1) {
                    ActionMenu sizeMenu = new ActionMenu(activity);
                    ArrayList<Object> sizes = new ArrayList<>();
                    // Sizes step by two from 14 to 26, giving seven entries: 14, 16, 18, 20, 22,
                    // 24 and 26.
                    for (int size = 14; size <= 26; size += 2) {
                        sizes.add(String.valueOf(size));
                    }
                    // The list is set on the adapter directly instead of through setList, so
                    // notifyDataSetChanged is needed for it to appear.
                    sizeMenu.adapter.items = sizes;
                    sizeMenu.adapter.notifyDataSetChanged();
                    // The menu itself is registered as a layout change listener on its own list
                    // view.
                    sizeMenu.recyclerView.addOnLayoutChangeListener(sizeMenu);
                    sizeMenu.setListener(new TextSizeStyler(textView)).show();
                } else if (position == 2) {
                    new ActionMenu(activity).setList(COLORS).setListener(new TextColorStyler(textView, activity)).show();
                } else if (position == 3) {
                    new ActionMenu(activity).setList(COLORS).setListener(new TextHighlightStyler(textView, activity)).show();
                } else if (position == 4) {
                    // GONE frees the layout space. Any state other than VISIBLE, including
                    // INVISIBLE, becomes VISIBLE.
                    textView.setVisibility(textView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        menu.show();
    }

    /**
     * 简繁转换：确定转成简体、取消转成繁体，结果写回 textView
     */
    public static void showTranslateDialog(Activity activity, final TextView textView) {
        TipDialog dialog = new TipDialog(activity);
        dialog.titleView.setText(activity.getString(R.string.string_simplified_traditional));
        dialog.messageView.setText(textView.getText());
        dialog.confirmView.setText(activity.getString(R.string.string_simplified));
        dialog.setCancel(activity.getString(R.string.string_traditional));
        // Each button reads the text of textView at click time, so it converts whatever the view
        // shows then, not the text the dialog opened with.
        dialog.listener = new DialogButtonListener() {
            @Override
            public void onPositive(SettingItem settingItem) {
                textView.setText(AppUtils.toSimplified(textView.getText().toString()));
            }

            @Override
            public void onNegative(SettingItem settingItem) {
                textView.setText(AppUtils.toTraditional(textView.getText().toString()));
            }
        };
        dialog.show();
    }

    /**
     * 显示简繁转换的结果：确定复制、取消分享，withLink 时附带应用链接
     */
    public static void showTranslateResultDialog(Context context, String text, boolean toTraditional, boolean withLink) {
        // The conversion runs once, before the dialog opens; both buttons act on the converted
        // text, not the input.
        String result = toTraditional ? AppUtils.toTraditional(text) : AppUtils.toSimplified(text);
        TipDialog dialog = new TipDialog(context);
        dialog.messageView.setText(result);
        dialog.confirmView.setText(context.getString(R.string.string_copy));
        dialog.setCancel(context.getString(R.string.string_send));
        // The confirm button is labelled copy and the cancel button send. ShareActionListener gets
        // the converted result and a TranslateCallback carrying withLink.
        dialog.listener = new ShareActionListener(new TranslateCallback(context, withLink), result);
        dialog.show();
    }

    /**
     * 修改并发送：编辑文字后分享，withLink 时附带应用链接
     */
    public static void showWriteDialog(final Context context, String text, final boolean withLink) {
        InputDialog dialog = new InputDialog(context);
        dialog.titleView.setText(context.getString(R.string.string_modify_and_send));
        dialog.setContent(text);
        dialog.confirmView.setText(context.getString(R.string.string_send));
        dialog.listener = new TextListener() {
            @Override
            public void onResult(SettingItem settingItem, String result) {
                // The edited text, not the original passed in, is what gets shared.
                AppUtils.shareTextWithLink(context, result, withLink);
            }
        };
        dialog.show();
    }
}
