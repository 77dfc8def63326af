/*
 * Date picker inside CommonDialog that converts between the 1-based months used by its setters and
 * callback and the 0-based months of DatePicker. Confirm reports the picked year, month and day to
 * OnDateListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.DatePicker;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

/**
 * 日期选择对话框，默认今天；月份从 1 开始
 */
public final class DateDialog extends CommonDialog<DateDialog> {

    private final DatePicker datePicker;
    public OnDateListener listener;

    public DateDialog(Context context) {
        super(context, R.layout.dialog_date);
        datePicker = findViewById(R.id.dp_date_picker);
    }

    public DateDialog setYear(int year) {
        // Each setter changes one field and rereads the other two from the picker, so the setters
        // can be called in any order.
        datePicker.updateDate(year, datePicker.getMonth(), datePicker.getDayOfMonth());
        return this;
    }

    public DateDialog setMonth(int month) {
        // Converts to the picker's 0-based month: setMonth(3) stores 2, which the picker shows as
        // March.
        datePicker.updateDate(datePicker.getYear(), month - 1, datePicker.getDayOfMonth());
        return this;
    }

    public DateDialog setDay(int day) {
        datePicker.updateDate(datePicker.getYear(), datePicker.getMonth(), day);
        return this;
    }

    @Override
    protected void onConfirm(SettingItem dialog) {
        if (listener != null) {
            // getMonth() + 1 converts back to 1-based, so March is reported as 3.
            listener.onSelected(dialog, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        }
    }

    @Override
    protected void onCancel(SettingItem dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
