package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Part of the stand-in for the picker library: the bottom dialog both pickers share, with a
 * cancel button, a title, a confirm button and a row of wheels.
 */
class PickerDialog {

    final Dialog dialog;
    final LinearLayout wheels;
    private final int contentSize;
    private final int centerColor;

    PickerDialog(Context context, String title, int cancelColor, int submitColor, int centerColor,
                 int contentSize, Runnable onSubmit) {
        this.contentSize = contentSize;
        this.centerColor = centerColor;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", cancelColor);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextView submit = button(context, "确定", submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(wheels);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit.run();
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (contentSize > 0) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                    wheels.getResources().getDisplayMetrics()));
        }
        if (centerColor != 0) {
            picker.setTextColor(centerColor);
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    void show(boolean backCancelable) {
        dialog.setCancelable(backCancelable);
        dialog.show();
    }

    /** The view handed to the select listeners: the dialog's content. */
    View contentView() {
        return wheels;
    }
}
