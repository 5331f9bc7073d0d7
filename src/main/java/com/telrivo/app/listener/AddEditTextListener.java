/*
 * Keeps a character counter beside an edit box. The constructor caps the box with a length filter,
 * and each edit rewrites the counter and switches it to the alert colour when the text reaches
 * that cap.
 */
package com.telrivo.app.listener;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrivo.app.R;

public class AddEditTextListener implements TextWatcher {

    private TextView textView;
    private int maxlength;

    public AddEditTextListener(EditText editText, final TextView textView, int maxlength) {
        this.textView = textView;
        this.maxlength = maxlength;
        // setFilters replaces any filters already on the box with this single LengthFilter.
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
        // The filter keeps the length at or below maxlength, so equality marks the cap.
        if (editable.length() == maxlength)
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff5d56));
        else
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_AAAAAA));
    }
}
