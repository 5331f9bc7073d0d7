/*
 * Comment and share notification list. It gives MessageCommonActivity a title from string
 * resources, push types 3 and 4 for the request, the shared empty image and its own empty text.
 */
package com.telrivo.app.activity.msg;

import com.telrivo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知-评论分享
 */
public class CommentAndShareActivity extends MessageCommonActivity {

    @Override
    protected String getTopTitle() {
        return getString(R.string.txt_collect_share);
    }

    @Override
    protected List<Integer> getpushTypeList() {
        List<Integer> typeList = new ArrayList<>();
        typeList.add(3);
        typeList.add(4);
        return typeList;
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_ui;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有评论和分享数据~";
    }
}
