/*
 * Wraps an already inflated title bar view and looks up its back icon, right icon, title and right
 * text children by id. The title, back-button and background setters return this so calls can
 * chain; the right-side methods return nothing. Listeners and visibility are set on the child
 * views directly, and the getters expose the title and right-side views for further changes.
 */
package com.telrivo.app.weight;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.app.R;

public class HeadView {

    private View headView;
    private ImageView ivBack;
    private ImageView ivRight;
    private TextView tvTitle;
    private TextView tvRight;

    public HeadView(View headView) {
        this.headView = headView;
        ivBack = headView.findViewById(R.id.iv_back);
        ivRight = headView.findViewById(R.id.iv_right);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvRight = headView.findViewById(R.id.tv_right);

    }

    public HeadView showTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public HeadView showBackButton(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivBack.setVisibility(View.VISIBLE);
        return this;
    }

    public HeadView showBackButton(int resBtnBack, View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivBack.setImageResource(resBtnBack);
        ivBack.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Takes a color value, not a resource id.
     */
    public HeadView setBackground(int color) {
        headView.setBackgroundColor(color);
        return this;
    }

    public void showRightButton(int resBtnRight, View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        ivRight.setImageResource(resBtnRight);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void showHeadRightButton(String text, View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so the caller must set them
     * beforehand or the icon does not appear.
     */
    public void showHeadRightButton(String text, Drawable id, View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        tvRight.setCompoundDrawables(null, null, id, null);
    }

    public TextView getHeadRightButton() {
        return tvRight;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public ImageView getHeadRightImageView() {
        return ivRight;
    }
}
