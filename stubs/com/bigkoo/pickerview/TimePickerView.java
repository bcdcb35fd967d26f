// Stand-in for Android-PickerView's TimePickerView (not served): picks a date and then a time of
// day with the platform's DatePickerDialog and TimePickerDialog, starting from setDate.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        /** v is null: the choice comes from the platform dialogs. */
        void onTimeSelect(Date date, View v);
    }

    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The only type is year, month, day, hour and minute, which the dialogs always pick. */
        public Builder setType(Type type) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
    }

    /** The date dialog first; once a date is set, the time dialog, then onTimeSelect (no seconds). */
    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date.set(Calendar.MINUTE, minute);
                        date.set(Calendar.SECOND, 0);
                        date.set(Calendar.MILLISECOND, 0);
                        listener.onTimeSelect(date.getTime(), null);
                    }
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(context)).show();
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
