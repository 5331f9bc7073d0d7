/*
 * Drives the dot indicator under a guide ViewPager. The constructor adds one ImageView per page to
 * the given layout, with the first showing the selected image. onPageSelected moves the selected
 * image from the previous dot to the new page's dot.
 */
package com.telrivo.app.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telrivo.app.R;
import com.telrivo.app.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerListener implements ViewPager.OnPageChangeListener {

    private Context context;
    private LinearLayout linearLayout;
    private int size;
    private List<ImageView> dotViews;
    private View button;

    /**
     * @param context       上下文
     * @param linearLayout 显示小圆点的容器
     * @param size         小圆点的个数
     */
    public GuidePagerListener(Context context, LinearLayout linearLayout, int size, View button) {
        this.context = context;
        this.linearLayout = linearLayout;
        this.size = size;
        this.button = button;
        initData();
    }

    private void initData() {
        dotViews = new ArrayList<>();
        // One LayoutParams with 3dp side margins is shared by every dot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.leftMargin = WindowUtil.dip2px(context, 3.0F);
        layoutParams.rightMargin = WindowUtil.dip2px(context, 3.0F);
        for (int i = 0; i < size; i++) {
            ImageView imgView = new ImageView(context);
            if (i == 0)
                imgView.setImageResource(R.drawable.circular_001);
            else
                imgView.setImageResource(R.drawable.circular_002);
            // Dots are appended after any views already in the layout.
            linearLayout.addView(imgView, layoutParams);
            dotViews.add(imgView);
        }
    }

    /**
     * Index of the dot now showing the selected image; it starts at 0 to match initData.
     */
    private int curPostion = 0;

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // position must be below size or get throws. For example, moving from page 0 to page 2
        // gives dot 0 circular_002 and dot 2 circular_001, and curPostion becomes 2.
        dotViews.get(curPostion).setImageResource(R.drawable.circular_002);
        dotViews.get(position).setImageResource(R.drawable.circular_001);
        curPostion = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
