/*
 * Opens a date dialog with its title, confirm and cancel labels set, prefilled with today's date
 * when the card's date control is clicked. The chosen date is written back to the card's time
 * field by CardMakeDatePickerListener.
 */
package ui.listeners.card;

import android.view.View;

import app.ui.dialog.DateDialog;
import app.ui.dialog.OnDateListener;
import app.text.util.AppUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.CardMakeActivity;

import java.util.Objects;

public final class CardMakeDateClickListener implements View.OnClickListener {
    public final CardMakeActivity activity;

    @Override 
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        DateDialog dialog = new DateDialog(activity);
        OnDateListener listener = new CardMakeDatePickerListener(activity);
        String s = activity.getString(R.string.date_title);
        dialog.titleView.setText(s);
        String s2 = activity.getString(R.string.common_confirm);
        dialog.confirmView.setText(s2);
        String s3 = activity.getString(R.string.common_cancel);
        dialog.setCancel(s3);
        String todayDate = AppUtils.todayDate();
        // Joining with an empty string turns a null from todayDate into the text "null". That
        // matches neither pattern below, so the dialog keeps its own default date.
        String date = "" + todayDate;
        // Accepts both yyyyMMdd and yyyy-MM-dd
        if (date.matches("\\d{8}")) {
            // In the eight-digit form, characters 0 to 4 are the year, 4 to 6 the month and 6 to 8
            // the day. A month written as 07 parses as 7.
            dialog.setYear(Integer.parseInt(date.substring(0, 4)));
            dialog.setMonth(Integer.parseInt(date.substring(4, 6)));
            dialog.setDay(Integer.parseInt(date.substring(6, 8)));
        } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // The dashed form skips the separators at indexes 4 and 7.
            dialog.setYear(Integer.parseInt(date.substring(0, 4)));
            dialog.setMonth(Integer.parseInt(date.substring(5, 7)));
            dialog.setDay(Integer.parseInt(date.substring(8, 10)));
        }
        // The listener is set before show, so a pick made as soon as the dialog opens still
        // reaches it.
        dialog.listener = listener;
        dialog.show();
    }

    public CardMakeDateClickListener(CardMakeActivity activity) {
        this.activity = activity;
    }
}
