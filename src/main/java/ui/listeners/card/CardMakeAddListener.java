/*
 * Opens an action menu of six card-editing options when the add control is clicked. The menu gets
 * an ActionMenuListener holding the card's text, signature and time fields and the canvas layout,
 * so the chosen option can act on them.
 */
package ui.listeners.card;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.essay.style.ActionMenuListener;
import app.ui.dialog.ActionMenu;
import app.ui.dialog.MenuAdapter;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardMakeActivity;

import java.util.ArrayList;

public final class CardMakeAddListener implements View.OnClickListener {
    public final CardMakeActivity activity;

    @Override 
    public final void onClick(View view) {
        EditText textEdit = activity.inputEdit;
        EditText signatureEdit = activity.signatureEdit;
        EditText timeEdit = activity.timeEdit;
        RelativeLayout canvasLayout = activity.cardLayout;
        // The order of the six labels sets the position of each option in the menu: translate,
        // simplified or traditional, text, signature, time, then canvas. Positions reported to the
        // listener follow this order.
        ArrayList<Object> items = new ArrayList<>();
        String s = activity.getString(R.string.string_english_translate_chinese);
        items.add(s);
        String s2 = activity.getString(R.string.string_simplified_traditional);
        items.add(s2);
        String s3 = activity.getString(R.string.string_set_text);
        items.add(s3);
        String s4 = activity.getString(R.string.string_set_signature);
        items.add(s4);
        String s5 = activity.getString(R.string.string_set_time);
        items.add(s5);
        String s6 = activity.getString(R.string.string_set_canvas);
        items.add(s6);
        // The items are bound before show, so the menu opens already filled. The menu is also
        // registered as a layout-change listener on its own list.
        ActionMenu menu = new ActionMenu(activity);
        MenuAdapter adapter = menu.adapter;
        adapter.items = items;
        adapter.notifyDataSetChanged();
        menu.recyclerView.addOnLayoutChangeListener(menu);
        menu.listener = new ActionMenuListener(activity, textEdit, signatureEdit, timeEdit, canvasLayout);
        menu.show();
    }

    public CardMakeAddListener(CardMakeActivity activity) {
        this.activity = activity;
    }
}
