/*
 * Lists the posts the user has praised, each with a cover or picture, title, author name, avatar
 * and a like toggle. convert draws a full row and picks video or picture-text handling by
 * likeType, where 0 means video. The like icon and its label are registered for the host's
 * child-click listener, but the toggle itself runs only when a row is rebound with the payload
 * "praise". At that point setPraiseBackgourd flips the item's flag, updates the icon and label,
 * logs an analytics event and sends the matching add or cancel request.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.PraiseRespBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseAdapter extends BaseQuickAdapter<PraiseRespBean, BaseViewHolder> {

    public PraiseAdapter() {
        super(R.layout.item_community_info);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        MyLog.d("PraiseAdapter", "onBindViewHolder position= " + position);
        // A non-empty payload list means a partial update: only the first payload is read, it must
        // be a String, and only "praise" has an effect, so any other string leaves the row
        // unchanged. An empty list falls back to a full bind through convert.
        if (payloads.size() > 0) {
            String msg = (String) payloads.get(0);
            PraiseRespBean bean = getItem(position);
            if (TextUtils.equals(msg, "praise")) {
                setPraiseBackgourd(holder, bean);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 控制点赞背景的显示
     */
    private void setPraiseBackgourd(BaseViewHolder holder, PraiseRespBean item) {
        // The model flag flips before any request goes out, so a later full rebind in convert
        // draws the new state; the requests below only add a toast on success.
        boolean hasPraise = item.isHasPraise();
        item.setHasPraise(!hasPraise);
        // hasPraise holds the state before the flip, so true means this tap cancels the praise.
        if (hasPraise) {
            // 已经点赞过了，需要取消点赞
            UMEventUtils.cancelMyPraiseEvent(item.getPublishId(), item.getPublishUserId());
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_click_like)
                    .setText(R.id.tv_like_total, R.string.txt_no_praise);
            // likeType 0 goes to the video API and any other value to the picture-text API; the
            // same split is used on the praise branch below.
            if (item.getLikeType() == 0) {
                // 视频取消点赞
                cancelVideoLike(item);
            } else {
                // 图文取消点赞
                cancelPicFavorite(item);
            }
        } else {
            UMEventUtils.clickMyPraiseEvent();
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_like_selected)
                    .setText(R.id.tv_like_total, R.string.txt_already_praise);
            if (item.getLikeType() == 0) {
                // 视频点赞
                addVideoLike(item);
            } else {
                // 图文点赞
                addPicLike(item);
            }
        }
    }

    /**
     * 取消图文点赞
     */
    private void cancelPicFavorite(PraiseRespBean item) {
        // Cancelling needs only the publish id; on success a toast is shown.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelLike(item.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("图文取消收藏");
            }
        });
    }

    /**
     * 图文点赞
     */
    private void addPicLike(PraiseRespBean item) {
        // Body fields for a picture-text like, turned into a request body by
        // OkHttpUtils.getRequestBody.
        Map<String, Object> tempHashMap = new HashMap<>();
        tempHashMap.put("publishId", item.getPublishId());
        tempHashMap.put("publishTitle", item.getPublishTitle());
        tempHashMap.put("publishUserId", item.getPublishUserId());
        tempHashMap.put("sourceUrl", item.getSourceUrl());
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addLike(OkHttpUtils.getRequestBody(tempHashMap)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("图文点赞成功");
            }
        });
    }

    /**
     * 视频点赞
     */
    private void addVideoLike(PraiseRespBean bean) {
        Map<String, Object> tempHashMap = new HashMap<>();
        tempHashMap.put("publishId", bean.getPublishId());
        tempHashMap.put("publishTitle", bean.getPublishTitle());
        tempHashMap.put("publishUserId", bean.getPublishUserId());
        tempHashMap.put("sourceUrl", bean.getSourceUrl());
        // Unlike the picture-text like, the video like also sends the cover URL.
        tempHashMap.put("publishCoverUrl", bean.getPublishCoverUrl());
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addLike(OkHttpUtils.getRequestBody(tempHashMap)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("视频点赞成功");
            }
        });
    }

    /**
     * 视频取消点赞
     */
    private void cancelVideoLike(PraiseRespBean item) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelLike(item.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("视频取消收藏");
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PraiseRespBean item) {
        // Video rows (likeType 0) show the pause overlay and the cover URL, while other rows hide
        // the overlay and load the source URL.
        int likeType = item.getLikeType();
        ImageView iv_community = holder.getView(R.id.iv_community);
        ImageView iv_pause = holder.getView(R.id.iv_pause);
        String imageUrl;
        if (likeType == 0) {
            // 视频
            iv_pause.setVisibility(View.VISIBLE);
            imageUrl = item.getPublishCoverUrl();
        } else {
            // 图文
            iv_pause.setVisibility(View.GONE);
            imageUrl = item.getSourceUrl();
        }
        // The corner radius is 4 dp converted to pixels for the current screen density.
        RequestOptions radiusOptions = RequestOptions.bitmapTransform(new RoundedCorners(WindowUtil.dip2px(mContext, 4)));
        radiusOptions.transform(new CenterCrop(), new RoundedCorners(WindowUtil.dip2px(mContext, 4)));
        Glide.with(mContext)
                .asBitmap()
                .apply(radiusOptions)
                .load(imageUrl)
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(iv_community);
        holder.setText(R.id.tv_title, item.getPublishTitle());
        holder.setText(R.id.tv_user_name, item.getPublishUserNickname());
        ImageView iv_header = holder.getView(R.id.iv_header);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(iv_header);
        // Draws the stored flag, which setPraiseBackgourd has already flipped for rows toggled
        // before.
        if (item.isHasPraise()) {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_like_selected)
                    .setText(R.id.tv_like_total, R.string.txt_already_praise);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_click_like)
                    .setText(R.id.tv_like_total, R.string.txt_no_praise);
        }
        // Both the heart icon and its label report to the item-child click listener set by the
        // host.
        holder.addOnClickListener(R.id.iv_like);
        holder.addOnClickListener(R.id.tv_like_total);
    }
}
