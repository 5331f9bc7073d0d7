package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the picker library's TimePickerView (YEAR_MONTH_DAY use): year, month and day
 * wheels kept inside the range, in a bottom dialog; the confirm button (or returnData()) reports
 * the chosen date.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final OnTimeSelectListener listener;
    private final PickerDialog picker;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final Calendar start;
    private final Calendar end;
    private boolean backCancelable = true;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        picker = new PickerDialog(builder.context, null, builder.cancelColor, builder.submitColor,
                builder.centerColor, builder.contentSize, this::returnData);
        start = builder.start != null ? builder.start : yearStart(1900);
        end = builder.end != null ? builder.end : yearStart(2100);
        year = picker.addWheel();
        month = picker.addWheel();
        day = picker.addWheel();
        year.setFormatter(value -> value + builder.labels[0]);
        month.setFormatter(value -> value + builder.labels[1]);
        day.setFormatter(value -> value + builder.labels[2]);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        year.setValue(date.get(Calendar.YEAR));
        updateRanges();
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = (p, oldValue, newValue) -> updateRanges();
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
    }

    private static Calendar yearStart(int y) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(y, 0, 1);
        return calendar;
    }

    /** Limits month and day to the chosen year and month and to the start and end dates. */
    private void updateRanges() {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        month.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(firstYear && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(lastYear && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : maxDay);
    }

    public void setKeyBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    public void show() {
        picker.show(backCancelable);
    }

    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        listener.onTimeSelect(calendar.getTime(), picker.contentView());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String[] labels = {"", "", "", "", "", ""};
        private int cancelColor;
        private int submitColor;
        private int centerColor;
        private int contentSize;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The type is ignored in this stub, which always shows year, month and day wheels; in the
         * library the type chooses which wheels appear.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored in this stub, where each label is appended to every value on its wheel through
         * the formatters; in the library this flag decides whether labels show only beside the
         * centre item or on every item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setTextColorCenter(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
