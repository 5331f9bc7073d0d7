/*
 * Title bar view that inflates its own layout into itself and keeps references to the left icon,
 * the left tap area, the title, and the right text and icon. Each show-style setter takes an
 * isShow flag: true makes the child visible and sets its image or text, while false only hides it
 * and leaves the previous content in place. Click listeners attach to individual children, and
 * getTitleText reads the current title back.
 */
package com.telrivo.app.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.telrivo.app.R;

/**
 * Description:公共头部布局
 */
public class HeaderView extends RelativeLayout {

    private ImageView iv_head_left;
    private ImageView iv_head_right;
    private RelativeLayout rl_left_layout;
    private TextView tv_head_title;
    private TextView tv_head_right;

    public HeaderView(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors delegate with null attributes and a default style of 0, so the
     * inflation happens only in the three-argument one.
     */
    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below can reach them right away.
        LayoutInflater.from(context).inflate(R.layout.include_header_view, this);
        iv_head_left = findViewById(R.id.iv_head_left);
        rl_left_layout = findViewById(R.id.rl_left_layout);
        tv_head_title = findViewById(R.id.tv_head_title);
        tv_head_right = findViewById(R.id.tv_head_right);
        iv_head_right = findViewById(R.id.iv_head_right);
    }


    /**
     * With isShow false, res is ignored and the view is GONE, so it takes no space in the layout.
     */
    public void setLeftImageView(int res, boolean isShow) {
        if (isShow) {
            iv_head_left.setVisibility(View.VISIBLE);
            iv_head_left.setImageResource(res);
        } else {
            iv_head_left.setVisibility(View.GONE);
        }
    }

    public void setTvTitle(String title, boolean isShow) {
        if (isShow) {
            tv_head_title.setVisibility(View.VISIBLE);
            tv_head_title.setText(title);
        } else {
            tv_head_title.setVisibility(View.GONE);
        }
    }

    /**
     * 设置title颜色
     *
     * @param color color
     */
    public void setTvTitleColor(@ColorRes int color) {
        // color is a resource id resolved through ContextCompat, not a raw color value.
        tv_head_title.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setRightTextView(String text, boolean isShow) {
        if (isShow) {
            tv_head_right.setVisibility(View.VISIBLE);
            tv_head_right.setText(text);
        } else {
            tv_head_right.setVisibility(View.GONE);
        }
    }

    public void setRightImageView(int res, boolean isShow) {
        if (isShow) {
            iv_head_right.setVisibility(View.VISIBLE);
            iv_head_right.setImageResource(res);
        } else {
            iv_head_right.setVisibility(View.GONE);
        }
    }

    /**
     * The listener goes on the left container rather than on the icon, so a tap anywhere in that
     * area counts.
     */
    public void setLeftListener(OnClickListener listener) {
        rl_left_layout.setOnClickListener(listener);
    }

    public void setRightTvListener(OnClickListener listener) {
        tv_head_right.setOnClickListener(listener);
    }

    public void setRightImageListener(OnClickListener listener) {
        iv_head_right.setOnClickListener(listener);
    }

    /**
     * 获取控件上面的文字
     */
    public String getTitleText() {
        return tv_head_title.getText().toString();
    }
}
