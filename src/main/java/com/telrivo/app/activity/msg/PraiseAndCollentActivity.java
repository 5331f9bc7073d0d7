/*
 * Like and favorite notification list. It gives MessageCommonActivity push types 1 and 2, the
 * shared empty image, and a hard-coded title and empty text.
 */
package com.telrivo.app.activity.msg;

import com.telrivo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知-点赞收藏
 */
public class PraiseAndCollentActivity extends MessageCommonActivity {

    @Override
    protected List<Integer> getpushTypeList() {
        List<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        return typeList;
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_ui;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有点赞和收藏数据~";
    }

    @Override
    protected String getTopTitle() {
        return "点赞收藏";
    }

}
