/*
 * Shows a growing list of text lines, and each row scales in from its top-left corner every time
 * it is attached to the window. One adapter-wide flag picks the text colour for all rows.
 * addPkData appends a line and scrolls the list toward it.
 */
package com.telrivo.app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;

/**
 * @ClassName: AutoSrcollAdapter
 */


public class AutoSrcollAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * When true, every row uses color_3E93FD, otherwise color_ffcd2c; a change affects only rows
     * bound afterwards.
     */
    private boolean isShowRightLayout;


    public AutoSrcollAdapter() {
        super(R.layout.item_pk_auto_scroll_layout);
    }

    public boolean isShowRightLayout() {
        return isShowRightLayout;
    }

    public void setShowRightLayout(boolean showRightLayout) {
        isShowRightLayout = showRightLayout;
    }

    public void clearAllData() {
        // Passing null empties the list, because BRVAH swaps in an empty one.
        setNewData(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView textView = helper.getView(R.id.tv_middle_name);

        if (isShowRightLayout){
            //如果是右边
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_3E93FD));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffcd2c));
        }
        textView.setText(item);

        View viewEmpty = helper.getView(R.id.view_empty);
        // The spacer is hidden only for the first row, so gaps appear between rows but not above
        // the first.
        if (layoutPosition == 0) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
        }

        //添加动画，先移除复用时留下的旧监听
        View.OnAttachStateChangeListener attachStateChangeListener = null;

        // A recycled view still carries the listener that an earlier bind stored in its tag.
        // Removing it first keeps one listener per view, so the animation is set once per attach.
        if (helper.itemView.getTag() != null) {
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.itemView.getTag());
        }
        attachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                // A pivot of 0,0 anchors the view at its top-left corner.
                helper.itemView.setPivotX(0);
                helper.itemView.setPivotY(0);
                helper.itemView.setAnimation(getScaleAnimation());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        helper.itemView.addOnAttachStateChangeListener(attachStateChangeListener);
        helper.itemView.setTag(attachStateChangeListener);


    }


    private ScaleAnimation getScaleAnimation() {
        // Scales both axes from 0 to 1 around the top-left corner (relative pivot 0,0) over 1000
        // ms; the attached listener does nothing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f,
                0f, 1f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return scaleAnimation;
    }

    public void addPkData(RecyclerView rcy, String item) {
        addData(item);
        // getItemCount() is read after addData, so the scroll target is at or past the new last
        // row and brings that row into view.
        rcy.smoothScrollToPosition(getItemCount());
    }
}
