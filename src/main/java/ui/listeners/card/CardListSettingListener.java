package ui.listeners.card;

import c.g.f.j_2;

import app.ui.dialog.DialogItemListener;
import app.ui.dialog.StyleBinder;
import app.text.util.AppUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardListActivity;

/**
 * Image-reading setting: position 0 turns it on, any other position turns it off.
 */
public final class CardListSettingListener implements DialogItemListener {
    public final CardListActivity activity;

    @Override 
    public final void onSelected(c.g.b.f_2 dialog, int position, Object value) {
        CardListActivity activity = this.activity;
        String text = (String) value;
        if (position == 0) {
            AppUtils.setOpenImage(activity, true);
        } else {
            AppUtils.setOpenImage(activity, false);
        }
        // The same confirmation string is reported for both choices.
        j_2.b(R.string.setting_image_read_set_end);
    }

    public CardListSettingListener(CardListActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onCancel(c.g.b.f_2 dialog) {
        StyleBinder.onCancel(this, dialog);
    }
}
