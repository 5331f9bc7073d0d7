/*
 * Shows the user's favorited items, video or image-text, as list rows through BaseQuickAdapter. A
 * full bind goes through convert, which loads a rounded cover and an avatar with Glide and sets
 * the collect icon and label from the bean's hasCollect flag. A partial bind with the payload
 * "collect" toggles that flag and redraws the icon at once. It then sends one of four add or
 * cancel requests, picked by favoriteType: 0 uses VideoApi and any other value uses PictureApi.
 * The shown success callbacks only show a toast and never change the flag.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.FavoriteBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.item_community_info);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        MyLog.d("myron", "onBindViewHolder position= "+position);
        // Only the first payload is read, and it is cast to String, so a non-String payload throws
        // ClassCastException. A string other than "collect" leaves the row untouched. With no
        // payloads, the super call does a full bind that ends in convert.
        if (payloads.size() > 0) {
            String type = (String) payloads.get(0);
            FavoriteBean bean = getItem(position);
            if (TextUtils.equals(type, "collect")) {
                setCollectBackgourd(holder, bean);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * The old flag picks the branch, and the bean is flipped before any request. For example,
     * hasCollect true becomes false, the normal icon and the "not collected" label are shown, and
     * a cancel request is sent.
     */
    private void setCollectBackgourd(BaseViewHolder holder, FavoriteBean bean) {
        boolean isCollect = bean.isHasCollect();
        bean.setHasCollect(!isCollect);
        if (isCollect) {
            UMEventUtils.cancelMyCollentionEvent(bean.getPublishId(), bean.getPublishUserId());
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_normal_collect).setText(R.id.tv_like_total, R.string.txt_no_collect);
            // favoriteType 0 goes to the video endpoint; every other value goes to the picture
            // endpoint.
            if (bean.getFavoriteType() == 0) {
                cancelFavorite(bean);
            } else {
                cancelPicFavorite(bean);
            }
        } else {
            UMEventUtils.clickMyCollentionEvent();
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_already_collet).setText(R.id.tv_like_total, R.string.txt_already_collect);
            if (bean.getFavoriteType() == 0) {
                addFavorite(bean);
            } else {
                addPicFavorite(bean);
            }
        }
    }

    private void cancelPicFavorite(FavoriteBean bean) {
        PictureApi picService = OkHttpUtils.createApi(PictureApi.class);
        OkHttpUtils.request(picService.cancelFavorite(bean.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("图文取消收藏");
            }
        });
    }

    /**
     * The picture favorite body has the same keys as addFavorite except publishCoverUrl.
     */
    private void addPicFavorite(FavoriteBean bean) {
        Map map = new HashMap<>();
        map.put("publishId", bean.getPublishId());
        map.put("publishTitle", bean.getPublishTitle());
        map.put("publishUserId", bean.getPublishUserId());
        map.put("sourceUrl", bean.getSourceUrl());
        PictureApi service = OkHttpUtils.createApi(PictureApi.class);
        OkHttpUtils.request(service.addFavorite(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("图文收藏成功");
            }
        });
    }

    /**
     * The video favorite body also sends the cover URL, because videos have a separate cover
     * image.
     */
    private void addFavorite(FavoriteBean bean) {
        Map map = new HashMap<>();
        map.put("publishId", bean.getPublishId());
        map.put("publishTitle", bean.getPublishTitle());
        map.put("publishUserId", bean.getPublishUserId());
        map.put("sourceUrl", bean.getSourceUrl());
        map.put("publishCoverUrl", bean.getPublishCoverUrl());
        VideoApi videoApi = OkHttpUtils.createApi(VideoApi.class);
        OkHttpUtils.request(videoApi.addFavorite(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("视频收藏成功");
            }
        });
    }

    private void cancelFavorite(FavoriteBean bean) {
        VideoApi api = OkHttpUtils.createApi(VideoApi.class);
        OkHttpUtils.request(api.cancelFavorite(bean.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("视频取消收藏");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, FavoriteBean item) {
        int type = item.getFavoriteType();
        ImageView ivCommunity = holder.getView(R.id.iv_community);
        ImageView ivPause = holder.getView(R.id.iv_pause);
        String coverUrl;
        // Type 0 (video) uses the dedicated cover and shows the pause overlay. Other types use the
        // source URL itself as the thumbnail and hide the overlay.
        if (type == 0) {
            coverUrl = item.getPublishCoverUrl();//封面url
            ivPause.setVisibility(View.VISIBLE);
        } else {
            coverUrl = item.getSourceUrl();//封面url
            ivPause.setVisibility(View.GONE);
        }
        // The transform call replaces the initial rounded-corner transform with CenterCrop
        // followed by 4dp RoundedCorners. Cropping first makes the corners round on the visible
        // image and not on parts that are cut off.
        RequestOptions optionsDoc = RequestOptions.bitmapTransform(new RoundedCorners(WindowUtil.dip2px(mContext, 4)));
        optionsDoc.transform(new CenterCrop(), new RoundedCorners(WindowUtil.dip2px(mContext, 4)));
        Glide.with(mContext).asBitmap()
                .load(coverUrl)
                .apply(optionsDoc)
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(ivCommunity);

        holder.setText(R.id.tv_title, item.getPublishTitle());
        holder.setText(R.id.tv_user_name, item.getPublishUserNickname());
        ImageView ivHeader = holder.getView(R.id.iv_header);
        Glide.with(mContext).asBitmap()
                .load(item.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(ivHeader);
        // The icon is recomputed from the flag, so a full rebind shows the same state the payload
        // toggle left behind.
        if (item.isHasCollect()) {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_already_collet).setText(R.id.tv_like_total, R.string.txt_already_collect);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_normal_collect).setText(R.id.tv_like_total, R.string.txt_no_collect);
        }
        // These clicks only reach the adapter's child-click listener. The toggle itself runs only
        // when a "collect" payload notification is dispatched back into onBindViewHolder.
        holder.addOnClickListener(R.id.iv_like);
        holder.addOnClickListener(R.id.tv_like_total);
    }
}
