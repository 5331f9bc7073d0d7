/*
 * Binds recommended image-text posts as cards whose heights cycle through 210, 170 and 180dp by
 * position, giving uneven rows in a grid. The list can be replaced, extended at an index or shrunk
 * with matching RecyclerView notifications. Likes arrive as partial-bind payloads. "praise" asks
 * the server to like or unlike based on the bean's current isLike, and changes the icon, bean and
 * count only in the success callback. "type_add_like" and "type_cancle_like" apply the same
 * changes locally with no request.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.PictureRecommendBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.WindowUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends BaseQuickAdapter<PictureRecommendBean, BaseViewHolder> {

    /**
     * This is the length of the height cycle in convert; positions wrap every 3 items.
     */
    private int maxCount = 3;

    public CommunityAdapter() {
        super(R.layout.item_community_recommend);
    }

    /**
     * Clears first, so a null or empty list leaves the adapter empty, followed by a full refresh.
     */
    public void replaceAll(List<PictureRecommendBean> list) {
        mData.clear();
        if(null != list && list.size() > 0){
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * list must be non-null, and position must be between 0 and the current size, or addAll throws
     * IndexOutOfBoundsException.
     */
    public void addListData(int position, List<PictureRecommendBean> list) {
        mData.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * position must be an existing index; remove throws otherwise.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload string is read, and unknown strings do nothing. An empty payload
        // list falls through to a full bind.
        if (payloads.size() > 0) {
            String type = (String) payloads.get(0);
            if (TextUtils.equals("praise", type)) {
                updatePraise(holder, position);
            }else if (TextUtils.equals("type_cancle_like", type)) {
                updatePraise(holder, position,false);
            }else if (TextUtils.equals("type_add_like", type)) {
                updatePraise(holder, position,true);
            }
        } else {
            super.onBindViewHolder(holder, position);

        }
    }

    /**
     * This is a local-only update with no request. It does not check the current isLike, so each
     * call moves the bean's count and the shown number by exactly one. For example, count 5 with
     * isSelect true becomes 6.
     */
    private void updatePraise(BaseViewHolder helper, int position, boolean isSelect) {
        PictureRecommendBean bean = getItem(position);
        TextView textView = helper.getView(R.id.tv_like_total);
        if (isSelect) {
            helper.setImageResource(R.id.iv_like,R.drawable.ic_like_selected);
            bean.setLike(true);
            bean.setLikeCount(bean.getLikeCount()+1);
            StatisticsNumberUtil.addOneTotalNum(textView);
        } else {
            helper.setImageResource(R.id.iv_like,R.drawable.ic_like_normal);
            bean.setLike(false);
            bean.setLikeCount(bean.getLikeCount()-1);
            StatisticsNumberUtil.reduceOneTotalNum(textView);
        }
    }

    /**
     * The current isLike decides the action: a liked post is unliked, and any other post is liked.
     */
    private void updatePraise(BaseViewHolder helper, int position) {
        PictureRecommendBean bean = getItem(position);
        TextView textView = helper.getView(R.id.tv_like_total);
        if (bean.isLike()) {
            //图文取消点赞
            cancelLike(bean,helper,textView);
        } else {
            addLike(bean,helper,textView);
        }
    }

    /**
     * The request body identifies the post by imagePublishId, author id and the browse URL.
     */
    private void addLike(PictureRecommendBean bean, BaseViewHolder helper, TextView textView) {
        Map map = new HashMap<>();
        map.put("publishId", bean.getImagePublishId());
        map.put("publishTitle", bean.getPublishTitle());
        map.put("publishUserId", bean.getAuthorId());
        map.put("sourceUrl", bean.getPictureBrowseUrl());
        PictureApi likeService = OkHttpUtils.createApi(PictureApi.class);
        // Nothing changes before the response. The icon, bean flag, bean count and displayed
        // number are updated together only on success.
        OkHttpUtils.request(likeService.addLike(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("点赞成功");
                helper.setImageResource(R.id.iv_like,R.drawable.ic_like_selected);
                bean.setLike(true);
                bean.setLikeCount(bean.getLikeCount()+1);
                StatisticsNumberUtil.addOneTotalNum(textView);
            }

        });
    }

    private void cancelLike(PictureRecommendBean bean, BaseViewHolder helper, TextView textView) {
        //图文取消点赞
        PictureApi likeService = OkHttpUtils.createApi(PictureApi.class);
        OkHttpUtils.request(likeService.cancelLike(bean.getImagePublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("取消点赞");
                helper.setImageResource(R.id.iv_like,R.drawable.ic_like_normal);
                bean.setLike(false);
                bean.setLikeCount(bean.getLikeCount()-1);
                StatisticsNumberUtil.reduceOneTotalNum(textView);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureRecommendBean item) {
        CardView cardview = helper.getView(R.id.cardview);
        ViewGroup.LayoutParams layoutParams = cardview.getLayoutParams();
        // The height is set per absolute adapter position. Positions 0, 3 and 6 get 210dp, 1 and 4
        // get 170dp, and 2 and 5 get 180dp. The 200dp branch is reached only for a negative
        // position such as -1, because Java's % keeps the sign and -1 % 3 is -1.
        int position = helper.getAbsoluteAdapterPosition();
        if ((position) % maxCount == 0) {
            layoutParams.height = WindowUtil.dip2px(mContext, 210);
        } else if ((position) % maxCount == 1) {
            layoutParams.height = WindowUtil.dip2px(mContext, 170);
        } else if ((position) % maxCount == 2) {
            layoutParams.height = WindowUtil.dip2px(mContext, 180);
        } else {
            layoutParams.height = WindowUtil.dip2px(mContext, 200);
        }
        cardview.setLayoutParams(layoutParams);

        ImageView ivCommunity = helper.getView(R.id.iv_community);
        Glide.with(mContext)
                .load(item.getPictureBrowseUrl())
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(ivCommunity);

        helper.setText(R.id.tv_title, item.getPublishTitle());
        helper.setText(R.id.tv_user_name, item.getAuthorName());
        // The count is formatted by StatisticsNumberUtil. The same text view is later stepped by
        // addOneTotalNum and reduceOneTotalNum.
        helper.setText(R.id.tv_like_total, StatisticsNumberUtil.getNumberToString(item.getLikeCount()));
        CircleImageView ivHeader = helper.getView(R.id.iv_header);
        Glide.with(mContext).asBitmap()
                .load(item.getAuthorHeadPortraitUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(ivHeader);

        // The icon is rebuilt from isLike on every full bind, so it matches the payload updates.
        if (item.isLike()) {
            helper.setImageResource(R.id.iv_like,R.drawable.ic_like_selected);
        }else {
            helper.setImageResource(R.id.iv_like,R.drawable.ic_like_normal);
        }
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.tv_like_total);
    }
}
