/*
 * Lists members with an avatar, a nickname and one follow button, and toggles follow state through
 * partial rebinds. convert chooses between two buttons: when getMutually() is null the row is a
 * plain follow entry driven by isAttention, otherwise a mutual-fan entry driven by getMutually. A
 * rebind carrying the payload "attention" flips that state on both the bean and the view and sends
 * addAttention or cancelAttention to the server. A rebind without payloads falls through to the
 * normal bind.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.AttentionBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {


    public AttentionAdapter() {
        super(R.layout.item_attention_layout);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read, and it is cast to String; any payload other than
        // "attention" leaves the row unchanged.
        if (payloads.size() > 0) {
            String valueKey = (String) payloads.get(0);
            if (TextUtils.equals(valueKey, "attention")) {
                final AttentionBean dataBean = getItem(position);
                Boolean mutually = dataBean.getMutually();
                if (mutually == null) {
                    View ivAttention = holder.getView(R.id.iv_add_attention);
                    boolean select = dataBean.isAttention();

                    // The new state is the inverse of the current one. The view and the bean
                    // change right away, not when the request answers.
                    if (select) {
                        UMEventUtils.cancelMyAttentionEvent(dataBean.getId());
                        cancelAttention(dataBean.getId());
                    } else {
                        UMEventUtils.addMyAttentionEvent(dataBean.getId());
                        addAttention(dataBean.getId());
                    }
                    ivAttention.setSelected(!select);
                    dataBean.setAttention(!select);
                } else {
                    // For mutual-fan rows, true means the relation is currently mutual, so the tap
                    // cancels the follow and stores false; false re-adds the follow and stores
                    // true.
                    View ivAttention = holder.getView(R.id.iv_mutually_fans);
                    if (mutually) {
                        UMEventUtils.addMyFansEvent(dataBean.getId());
                        cancelAttention(dataBean.getId());
                        dataBean.setMutually(false);
                    } else {
                        UMEventUtils.cancelMyFansEvent(dataBean.getId());
                        addAttention(dataBean.getId());
                        dataBean.setMutually(true);
                    }
                    ivAttention.setSelected(!mutually);
                }
            }
        } else {
            // With no payload, the full bind runs and ends in convert.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * For the signed-in user's own id, shows a toast and sends no request; otherwise the success
     * toast comes only from the server callback.
     */
    private void addAttention(String memberId) {
        if (UserUtil.isSameAccount(memberId)){
            ToastUtil.shortToast("不能关注自己");
            return;
        }
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addAttention(memberId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast(mContext.getString(R.string.txt_attention_success));
            }
        });
    }

    /**
     * Applies the same own-account check as addAttention before sending the cancel request.
     */
    private void cancelAttention(String memberId) {
        if (UserUtil.isSameAccount(memberId)){
            ToastUtil.shortToast("不能取消自己的关注");
            return;
        }
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelAttention(memberId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("取消关注");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_attention_header);
        // Glide shows the default avatar while the photo loads and also when loading fails.
        Glide.with(mContext).asBitmap()
                .load(item.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(imgIcon);
        // Registering child clicks routes avatar and button taps to the host's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_attention_header);

        helper.setText(R.id.tv_attention_nick, item.getMemberNickname());
        ImageView imgAddAttention = helper.getView(R.id.iv_add_attention);
        ImageView imgMutuallyFans = helper.getView(R.id.iv_mutually_fans);

        // A null mutually marks a plain follow row: only the follow button is shown, selected
        // while the member is followed.
        if (item.getMutually() == null) {
            imgAddAttention.setVisibility(View.VISIBLE);
            imgMutuallyFans.setVisibility(View.GONE);
            if (item.isAttention()) {
                imgAddAttention.setSelected(true);
            } else {
                imgAddAttention.setSelected(false);
            }

            helper.addOnClickListener(R.id.iv_add_attention);
        } else {
            // A non-null mutually shows only the mutual-fan button, selected while the relation is
            // mutual.
            imgAddAttention.setVisibility(View.GONE);
            imgMutuallyFans.setVisibility(View.VISIBLE);
            if (item.getMutually()) {
                imgMutuallyFans.setSelected(true);
            } else {
                imgMutuallyFans.setSelected(false);
            }
            helper.addOnClickListener(R.id.iv_mutually_fans);
        }
    }
}
