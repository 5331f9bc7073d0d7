/*
 * Shows TagInfoResponse tags and lets the user pick up to three of them. The selection is kept
 * inside the adapter as a list of tag ids. After every accepted pick or unpick, it posts an
 * EventMessage with code 101 carrying that list.
 */
package com.telrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.resp.TagInfoResponse;
import com.telrivo.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonTagAdapter extends BaseQuickAdapter<TagInfoResponse, BaseViewHolder> {

    /**
     * Holds tag ids, not tag names. It starts empty, so every tag is first drawn unselected.
     */
    private List<String> selectList = new ArrayList<>();

    public PersonTagAdapter(List<TagInfoResponse> mList) {
        super(R.layout.item_person_tag, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagInfoResponse tag) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setText(tag.getTagName());
        // The selected look is rebuilt from selectList on each bind, so recycled rows show the
        // current selection.
        boolean picked = selectList.contains(tag.getId());
        tv_tag.setSelected(picked);
        tv_tag.setTextColor(ContextCompat.getColor(mContext, picked ? R.color.color_ffcd2c : R.color.color_AAAAAA));
        tv_tag.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Adding is refused with a toast once three ids are held, and nothing is posted in
                // that case. Removing is always allowed.
                if (!selectList.contains(tag.getId())){
                    //没有选中  判断当前是否是三个了
                    if (selectList.size() == 3){
                        ToastUtil.shortToast("最多只能选3个");
                        return;
                    }else {
                        selectList.add(tag.getId());
                        tv_tag.setSelected(true);
                        tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffcd2c));
                    }
                }else {
                    //已选中  取消选中
                    selectList.remove(tag.getId());
                    tv_tag.setSelected(false);
                    tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_AAAAAA));
                }
                EventBus.getDefault().post(new EventMessage(101,selectList));
            }
        });
    }


}
