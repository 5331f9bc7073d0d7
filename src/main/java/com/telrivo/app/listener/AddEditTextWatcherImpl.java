/*
 * Caps an edit box with a LengthFilter and updates a counter after each edit, as
 * AddEditTextListener does, and also enables a companion view only while the box holds text.
 */
package com.telrivo.app.listener;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrivo.app.R;

public class AddEditTextWatcherImpl implements TextWatcher {

    private TextView textView;
    private int maxlength;
    private View enableView;

    public AddEditTextWatcherImpl(EditText editText, final TextView textView, View enableView, int maxlength) {
        this.textView = textView;
        this.enableView = enableView;
        this.maxlength = maxlength;
        // This replaces any input filters already set on the box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        textView.setText(String.format("%d/200", editable.length()));
        // Empty text only disables enableView; the counter keeps whatever colour the previous edit
        // set.
        if (editable.length() == 0) {
            enableView.setEnabled(false);
        } else {
            enableView.setEnabled(true);
            // The length filter stops input at maxlength, so equality means the cap is reached and
            // the alert colour is used.
            if (editable.length() == maxlength)
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff5d56));
            else
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_AAAAAA));
        }
    }
}
