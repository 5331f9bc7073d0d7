package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for the popup library's ConfirmPopupView: title, content, cancel and confirm. A custom
 * layout must hold TextViews with the ids tv_title, tv_content, tv_cancel and tv_confirm (looked
 * up by name in the app's resources); without one the views are built in code. Each button calls
 * its listener and then dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence cancelText,
                                CharSequence confirmText, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHideCancel = isHideCancel;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        TextView tvTitle;
        TextView tvContent;
        TextView tvCancel;
        TextView tvConfirm;
        if (bindLayoutId != 0) {
            tvTitle = findViewById(id("tv_title"));
            tvContent = findViewById(id("tv_content"));
            tvCancel = findViewById(id("tv_cancel"));
            tvConfirm = findViewById(id("tv_confirm"));
        } else {
            float density = getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(pad, pad, pad, pad);
            box.setLayoutParams(new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTitle = new TextView(getContext());
            tvContent = new TextView(getContext());
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            tvCancel = new TextView(getContext());
            tvConfirm = new TextView(getContext());
            tvCancel.setPadding(pad, pad, pad, 0);
            tvConfirm.setPadding(pad, pad, 0, 0);
            buttons.addView(tvCancel);
            buttons.addView(tvConfirm);
            box.addView(tvTitle);
            box.addView(tvContent);
            box.addView(buttons);
            addInnerContent(box);
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        // An empty cancel or confirm text leaves the code-built buttons blank in this stub, while
        // the library falls back to its own default cancel and confirm labels.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (isHideCancel) {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
