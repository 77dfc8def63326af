/*
 * Shows a list of UniversalData items as text rows, each with the item's getData1 text and an
 * optional heading from getHeadings. Each bind fills the row, applies the font size and letter
 * spacing currently in AppSettings, and installs two listeners. A tap toggles the text between
 * bold and normal. A long press opens an ActionMenu of text actions, and its TextOptionsListener
 * receives the row's text, or the pinyin form of that text when AppSettings.languageIndex is 1.
 */
package app.home.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.essay.style.TextOptionsListener;
import app.ui.dialog.ActionMenu;
import app.ui.dialog.MenuAdapter;
import app.text.util.AppUtils;
import app.util.ViewHelper;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

import java.util.ArrayList;

import lib.base.BaseAdapter;

public final class ArticleAdapter extends BaseListAdapter<UniversalData> {

    public ArticleAdapter(Context context) {
        super(context);
    }    

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets its layout from the id passed to the base constructor, so parent and
        // viewType are not used here.
        return new ArticleAdapter.ArticleHolder();
    }

    public final class ArticleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public TextView titleText;

        public TextView headingText;

        private ArticleHolder() {
            super(R.layout.articles_list_item);
            // Views are looked up once per holder, and onBindView reuses these references for
            // every item the holder shows.
            this.titleText = (TextView) this.findViewById(R.id.tv_articles_test);
            this.headingText = (TextView) this.findViewById(R.id.tv_articles_headings);
        }

        @Override
        public void onBindView(int position) {
            UniversalData item = ArticleAdapter.this.items.get(position);
            String str = item.getData1();

            titleText.setText(str);
            // Size and spacing are read from AppSettings on every bind, so a changed setting shows
            // up when a row is rebound. setTextSize takes the value in scaled pixels.
            titleText.setTextSize(AppSettings.defaultFontSize);
            titleText.setLetterSpacing((float) AppSettings.letterSpacing);
            String headingStr = item.getHeadings();
            // A null or empty heading hides the heading view with GONE, so it takes no space. The
            // else branch also undoes a VISIBLE state left by an earlier item when the holder is
            // recycled.
            if (headingStr != null && headingStr.length() > 0) {
                headingText.setText(headingStr);
                headingText.setVisibility(View.VISIBLE);
            } else {
                headingText.setVisibility(View.GONE);
            }

            // A tap toggles the text between bold and normal
            titleText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // defaultFromStyle returns one shared instance per style, so == tests
                        // identity. Any other typeface, such as the one from the layout, counts as
                        // not bold, so the first tap makes the text bold.
                        if (titleText.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                }
            );

            titleText.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String text = titleText.getText().toString();
                        // When languageIndex is 1, the menu works on the toPinyin form of the text
                        // instead of the shown characters.
                        if (AppSettings.languageIndex == 1) {
                            text = AppUtils.toPinyin(text);
                        }
                        Context context = ArticleAdapter.this.context;
                        // The check runs after the pinyin conversion, so it also covers a null or
                        // empty result from toPinyin. With no text or no context, no menu is
                        // shown.
                        if (text != null && !text.equals("") && context != null) {
                            ArrayList<Object> menuItems = new ArrayList<Object>();
                            ViewHelper.addStringsToList(context, R.string.string_copy, menuItems, R.string.string_send,
                                    R.string.string_english_translate_chinese);
                            // These two labels are appended after the ones added by
                            // addStringsToList, so they end the list.
                            menuItems.add(context.getString(R.string.string_simplified_traditional));
                            menuItems.add(context.getString(R.string.string_modify_and_send));
                            ActionMenu menu = new ActionMenu(context);
                            MenuAdapter menuAdapter = menu.adapter;
                            // The menu adapter's item list is replaced outright and then notified,
                            // so the menu shows exactly the labels gathered above.
                            menuAdapter.items = menuItems;
                            menuAdapter.notifyDataSetChanged();
                            menu.recyclerView.addOnLayoutChangeListener(menu);
                            // setGravity returns the menu, and the returned object is kept so that
                            // the listener and show act on it.
                            menu = menu.setGravity(Gravity.CENTER);
                            menu.listener = new TextOptionsListener(context, text);
                            menu.show();
                        }

                        // Returning false leaves the long press unconsumed, so Android still
                        // delivers a click when the finger lifts, and that click toggles the bold
                        // state as well.
                        return false;
                    }
                }
            );
        }

    }
}
