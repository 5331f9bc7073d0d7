/*
 * Shows plain string tags, highlighting those found in the list supplied through setSelectList.
 * Taps on a tag go to the adapter's child-click listener through addOnClickListener, so the caller
 * changes the selection and rebinds.
 */
package com.telrivo.app.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;

import java.util.List;

public class ModifyPersonTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> selectList;

    public ModifyPersonTagAdapter(List<String> mList) {
        super(R.layout.item_person_tag, mList);
    }


    /**
     * Must be called before any bind, because convert calls contains on this list. The reference
     * is kept, so changes the caller makes appear on the next bind.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String tag) {

        TextView tv_tag = helper.getView(R.id.tv_tag);

        tv_tag.setText(tag);
        if (selectList.contains(tag)){
            tv_tag.setSelected(true);
            tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }else {
            tv_tag.setSelected(false);
            tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_AAAAAA));
        }
        helper.addOnClickListener(R.id.tv_tag);
    }


}
