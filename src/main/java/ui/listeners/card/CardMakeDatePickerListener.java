/*
 * Writes a date picked in the date dialog into the card's time field, formatted by the app
 * language setting. Cancelling the dialog leaves the field as it was.
 */
package ui.listeners.card;

import app.essay.config.AppSettings;
import app.ui.dialog.OnDateListener;
import com.common.base.SettingItem;

import com.sy.am.ui.activity.my.CardMakeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CardMakeDatePickerListener implements OnDateListener { 
    public final CardMakeActivity activity;

    @Override
    public void onSelected(SettingItem dialog, int year, int month, int day) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // Calendar months start at 0, so the dialog's 1-based month is lowered by one; month 1
        // becomes Calendar.JANUARY.
        instance.set(Calendar.MONTH, month - 1);
        instance.set(Calendar.DAY_OF_MONTH, day);
        // languageIndex 2 gives day-first output. Every other value gives yyyy-MM-dd.
        activity.timeEdit.setText(new SimpleDateFormat(AppSettings.languageIndex == 2 ? "dd-MM-yyyy" : "yyyy-MM-dd").format(instance.getTime()));
    }

    public CardMakeDatePickerListener(CardMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SettingItem dialog) {
    }
}
