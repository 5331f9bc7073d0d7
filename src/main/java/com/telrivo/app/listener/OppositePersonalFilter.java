/*
 * Input filter that rejects typed text containing any character that is neither a letter nor a
 * digit, unless the whole inserted text matches the given regular expression. A rejected insertion
 * shows a toast and is discarded by returning an empty string; otherwise null keeps the input as
 * typed.
 */
package com.telrivo.app.listener;

import android.text.InputFilter;
import android.text.Spanned;

import com.telrivo.app.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OppositePersonalFilter implements InputFilter {

    private String pattern = "";

    public OppositePersonalFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //返回null则原样使用值，返回""则不能输入
        Pattern pattenString = Pattern.compile(this.pattern);
        Matcher matcher = pattenString.matcher(source.toString());
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            //为true被替换;为false允许输入
            if (!Character.isLetterOrDigit(c)) {
                // The match is made against the entire source text, not the single character, so a
                // source that matches lets all of its symbols through.
                if (!matcher.matches()) {
                    ToastUtil.shortToast("昵称含有特殊字符，请重新输入！");
                    return "";
                }
            }
        }
        return null;
    }
}
