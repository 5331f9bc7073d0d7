package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for the picker library's OptionsPickerView (one-level use): a wheel of options in a
 * bottom dialog; the confirm button (or returnData()) reports the chosen index.
 */
public class OptionsPickerView<T> {

    private final OnOptionsSelectListener listener;
    private final PickerDialog picker;
    private final NumberPicker wheel;
    private final int selectOption;

    private OptionsPickerView(Builder builder) {
        listener = builder.listener;
        selectOption = builder.selectOption;
        picker = new PickerDialog(builder.context, builder.title, builder.cancelColor, builder.submitColor,
                builder.centerColor, builder.contentSize, this::returnData);
        wheel = picker.addWheel();
    }

    public void setPicker(List<T> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            // Shown via String.valueOf here; the library shows getPickerViewText() for items
            // implementing its IPickerViewData, toString otherwise.
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        wheel.setValue(Math.max(0, Math.min(selectOption, names.length - 1)));
    }

    public void show() {
        picker.show(true);
    }

    public void returnData() {
        // The library skips a null listener and passes the view given to show(View), null after
        // plain show(); this stub always calls it and passes the wheel row.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, picker.contentView());
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int cancelColor;
        private int submitColor;
        private int centerColor;
        private int contentSize;
        private int selectOption;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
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

        public Builder setContentTextSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setSelectOptions(int option) {
            this.selectOption = option;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
