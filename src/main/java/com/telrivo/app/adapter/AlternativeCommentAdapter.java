/*
 * Binds each alternative comment's content into tv_alternative_comment, inside a row layout the
 * caller supplies to the constructor.
 */
package com.telrivo.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.AlternativeCommentBean;

/**
 * @ClassName: AlternativeCommentAdapter
 */


public class AlternativeCommentAdapter extends BaseQuickAdapter<AlternativeCommentBean.AlternativeVO, BaseViewHolder> {

    public AlternativeCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlternativeCommentBean.AlternativeVO item) {
        helper.setText(R.id.tv_alternative_comment,item.getCommentContent());
    }
}
