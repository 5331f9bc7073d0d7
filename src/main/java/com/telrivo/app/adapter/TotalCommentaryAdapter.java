/*
 * Lists the top-level comments on a post, and each row carries its own nested reply list. convert
 * creates a fresh MoreCommentaryAdapter for the row's inner RecyclerView. It fills in the
 * commenter's avatar, name, time and text, sets the author, top and essence badges, and attaches
 * listeners that expand replies, add a reply, or delete one on long press. Partial rebinds with
 * string payloads toggle the top and essence badges alone. A tap on a reply's avatar comes back to
 * onItemChildClick, which opens that user's profile page.
 */
package com.telrivo.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.VideoReplyBean;
import com.telrivo.app.listener.AddCommentOnClickListener;
import com.telrivo.app.listener.AddReplyOnClickListener;
import com.telrivo.app.listener.DeleteReplyListener;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.UserUtil;

import java.util.List;

public class TotalCommentaryAdapter extends BaseQuickAdapter<CommentaryBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemChildClickListener {
    //发布人的id
    private String publishUserId;
    /**
     * Passed unchanged to the expand, reply and delete listeners built in convert.
     */
    private int type;
    /**
     * Set through setFromMain; it changes the extras sent when a profile is opened and is also
     * passed to the delete listener.
     */
    private boolean isFromMain;

    public void setFromMain(boolean formMain) {
        isFromMain = formMain;
    }

    public TotalCommentaryAdapter(int type, String publishUserId) {
        super(R.layout.item_pinglun_layout);
        this.type = type;
        this.publishUserId = publishUserId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it must be a String; unknown keys change nothing.
        // The show keys make a badge visible and the hide keys make it gone, leaving the rest of
        // the row untouched.
        if (payloads != null && !payloads.isEmpty()) {
            String key = (String) payloads.get(0);
            if (TextUtils.equals(key, "show_one_top")) {
                holder.setVisible(R.id.tv_is_top, true);
            } else if (TextUtils.equals(key, "hide_one_top")) {
                holder.setGone(R.id.tv_is_top, false);
            } else if (TextUtils.equals(key, "show_one_essence")) {
                holder.setVisible(R.id.tv_is_essence, true);
            } else if (TextUtils.equals(key, "hide_one_essence")) {
                holder.setGone(R.id.tv_is_essence, false);
            }
        } else {
            // No payload, so a full bind runs through convert.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentaryBean item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayout llBottom = holder.getView(R.id.ll_bottom);
        // A new inner adapter is created on each bind, so a recycled row never keeps the previous
        // comment's reply adapter; its child clicks return to onItemChildClick.
        MoreCommentaryAdapter adapter = new MoreCommentaryAdapter(publishUserId);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The reply list and the expand bar appear only when the comment has at least one reply.
        showOrHideReply(item.getReplyCount(), recyclerView, llBottom);

        ImageView iv_header = holder.getView(R.id.iv_user_header);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getCommUserPhoto())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(iv_header);
        // Null or empty fields are shown as empty text; a non-empty time is rendered relative to
        // today.
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getCommentUserName()) ? "" : item.getCommentUserName());
        holder.setText(R.id.tv_release_time, TextUtils.isEmpty(item.getCommentTime()) ? "" : DateUtil.fromToday(item.getCommentTime()));
        holder.setText(R.id.tv_pinglun_content, TextUtils.isEmpty(item.getCommentContent()) ? "" : item.getCommentContent());
        // With datatype 0 the badge marks a comment written by the publisher. With any other
        // datatype it depends on whether the publisher is the logged-in user, so every comment in
        // such a list gets the same badge. Either way, the result is also stored on the item
        // through setAuthor.
        if (item.getDatatype() == 0) {
            // 视频评论列表，是否是作者需要重 publishUserId 对比获取
            if (TextUtils.equals(publishUserId, item.getCommentUserId())) {
                item.setAuthor(true);
                holder.getView(R.id.tv_is_author).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_is_author).setVisibility(View.GONE);
                item.setAuthor(false);
            }
        } else {
            // 其他列表，用 publishUserId 与当前登录用户对比
            if (TextUtils.equals(publishUserId, SharePrefsUtils.getInstance().getString("user_id", ""))) {
                holder.getView(R.id.tv_is_author).setVisibility(View.VISIBLE);
                item.setAuthor(true);
            } else {
                holder.getView(R.id.tv_is_author).setVisibility(View.GONE);
                item.setAuthor(false);
            }
        }
        // commentSign 2 shows only the top badge, 1 shows only the essence badge, and any other
        // value hides both.
        int commentSign = item.getCommentSign();
        // 是否显示置顶或者精彩评论标签 1为精彩， 2为置顶
        if (commentSign == 2) {
            holder.setVisible(R.id.tv_is_top, true);
            holder.setGone(R.id.tv_is_essence, false);
        } else if (commentSign == 1) {
            holder.setVisible(R.id.tv_is_essence, true);
            holder.setGone(R.id.tv_is_top, false);
        } else {
            holder.setGone(R.id.tv_is_essence, false);
            holder.setGone(R.id.tv_is_top, false);
        }
        // 添加展示回复和收起回复监听器
        llBottom.setOnClickListener(new AddCommentOnClickListener(recyclerView, adapter, item, type, item.getReplyCount()));
        // 添加回复监听
        holder.itemView.setOnClickListener(new AddReplyOnClickListener(mContext, recyclerView, adapter, item, llBottom, type));
        // 长按删除回复
        adapter.setOnItemLongClickListener(new DeleteReplyListener(mContext, recyclerView, llBottom, type, item,isFromMain));
        // The avatar reports to the host's item-child click listener; the listeners set just above
        // hold this row's views, inner adapter and item.
        holder.addOnClickListener(R.id.iv_user_header);
    }

    /**
     * Example: replyCount 3 shows the list and the bar, labels child 0 展开3条回复 and unselects child
     * 1; 0 or less hides both. The bar must have a TextView as its first child.
     */
    private void showOrHideReply(int replyCount, RecyclerView recyclerView, LinearLayout llBottom) {
        if (replyCount > 0) {
            //展示回复列表，底部的条目显示展开回复
            recyclerView.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            TextView tvBottom = (TextView) llBottom.getChildAt(0);
            View viewBottom = llBottom.getChildAt(1);
            tvBottom.setText(String.format("展开%d条回复", replyCount));
            viewBottom.setSelected(false);
        } else {
            //没有回复时隐藏回复列表和底部条目
            llBottom.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the reply avatar is handled. The item is cast to VideoReplyBean, so the inner
        // adapter must hold those, and tapping one's own reply does nothing.
        if (view.getId() == R.id.iv_user_header_more) {
            VideoReplyBean commentaryBean = (VideoReplyBean) adapter.getItem(position);
            if (UserUtil.isSameAccount(commentaryBean.getReplyUserId())) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, OtherMineActivity.class);
            intent.putExtra("user_id", commentaryBean.getReplyUserId());
            // From the main screen the intent also carries whether the reply's author is the
            // publisher, plus the tag home; otherwise it carries only the tag video_derails.
            if (isFromMain) {
                intent.putExtra("selected", TextUtils.equals(commentaryBean.getReplyUserId(), publishUserId));
                intent.putExtra("key_from_where", "home");
            } else {
                intent.putExtra("key_from_where", "video_derails");
            }
            mContext.startActivity(intent);
        }
    }
}
