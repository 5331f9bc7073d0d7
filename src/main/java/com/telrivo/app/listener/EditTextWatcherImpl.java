package com.telrivo.app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrivo.app.utils.ToastUtil;

/**
 * Keeps the text within maxLength characters, cutting off what goes beyond it. Override the
 * other callbacks as needed.
 */
public class EditTextWatcherImpl implements TextWatcher {

    private final int maxLength;

    public EditTextWatcherImpl(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            ToastUtil.shortCenterLongToast("已超出最大字数限制");
        }
    }
}
