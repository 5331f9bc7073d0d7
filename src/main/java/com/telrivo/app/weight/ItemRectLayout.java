/*
 * Settings-style row with a left label, either an icon or a text on the right, and an optional
 * second right text. The constructors read the XML attributes into fields and inflate the row.
 * onFinishInflate then pushes those fields into the views, so attribute values only reach the
 * views when the layout is inflated from XML. Setters later change the right-side texts.
 */
package com.telrivo.app.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.app.R;

public class ItemRectLayout extends RelativeLayout {

    private TextView tv_item_left;
    private ImageView iv_item_right;
    private TextView tv_item_right;
    private TextView tv_item_right_two;

    private String itemTvLeft;    //自定义控件左边文字
    private String itemTvRight;    //自定义控件右边文字
    private boolean itemShowRightIv;    //是否显示右侧图标
    private boolean itemShowRightTv;    //是否显示右侧第二个文字

    public ItemRectLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ItemRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //加载资源文件
        if (attrs != null) {
            // Indices follow R.styleable.ItemLayout order: 2 left text, 3 right text, 0 show right
            // icon (default true), 1 show second right text (default false).
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
            itemTvLeft = attributes.getString(2);
            itemTvRight = attributes.getString(3);
            itemShowRightIv = attributes.getBoolean(0, true);
            itemShowRightTv = attributes.getBoolean(1, false);
            attributes.recycle();
        }

        // Inflating with attachToRoot true makes the row's views children of this layout, which
        // the lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.item_rect_layout, this, true);
        tv_item_left = findViewById(R.id.tv_item_left);
        iv_item_right = findViewById(R.id.iv_item_right);
        tv_item_right = findViewById(R.id.tv_item_right);
        tv_item_right_two = findViewById(R.id.tv_item_right_two);
        // Runs after the superclass has applied the XML attributes, so this ripple background
        // replaces any background given in XML.
        setBackgroundResource(R.drawable.ripple_item_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * 设置参数
     */
    private void initView() {

        if (tv_item_left != null)
            tv_item_left.setText(itemTvLeft);
        // The right icon and the right text exclude each other: one is VISIBLE and the other GONE.
        if (itemShowRightIv) {
            iv_item_right.setVisibility(View.VISIBLE);
            tv_item_right.setVisibility(View.GONE);
        } else {
            iv_item_right.setVisibility(View.GONE);
            tv_item_right.setVisibility(View.VISIBLE);
            tv_item_right.setText(itemTvRight);
        }
        if (itemShowRightTv) {
            tv_item_right_two.setVisibility(View.VISIBLE);
        } else {
            tv_item_right_two.setVisibility(View.GONE);
        }
    }


    /**
     * 设置参数
     */
    public void setItemTvRight(String itemRight) {
        if (tv_item_right != null) {
            tv_item_right.setText(itemRight);
        }
    }

    /**
     * 设置右侧第二个tv值
     */
    public void setItemTvRightTwo(String str) {
        // The second text is only written when it was enabled through the attribute; otherwise the
        // call does nothing.
        if (tv_item_right != null) {
            if (itemShowRightTv) {
                tv_item_right_two.setText(str);
            }
        }
    }

    /**
     * The getters expose the child views for changes the setters do not cover.
     */
    public TextView getTv_item_left() {
        return tv_item_left;
    }

    public ImageView getIv_item_right() {
        return iv_item_right;
    }

    public TextView getTv_item_right() {
        return tv_item_right;
    }

    public TextView getTv_item_right_two() {
        return tv_item_right_two;
    }
}
