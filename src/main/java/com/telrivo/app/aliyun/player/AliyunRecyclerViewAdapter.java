/*
 * Binds a vertical feed of recommended videos in which each row shows either a plain single-video
 * layout or a two-sided PK layout, chosen by whether the shared player view reports PK data for
 * that row's bean. A full bind lays out the row and attaches click listeners that remember the row
 * position. Most taps then call notifyItemChanged with a string payload, and the payload bind
 * sends that string to a handler that toggles likes, favourites or follows, swaps sides or
 * refreshes counts. Which PK side is current is read from the player view at every call rather
 * than stored here, so animation colours, author ids and counts follow whatever it reports at that
 * moment. Helper counts come from a static map on the player view keyed by publish id.
 */
package com.telrivo.app.aliyun.player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.adapter.AutoSrcollAdapter;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.pk.MemberUserVo;
import com.telrivo.app.bean.pk.PkRecord;
import com.telrivo.app.decoration.AutoScrollLayoutManager;
import com.telrivo.app.dialog.CommentaryPopupView;
import com.telrivo.app.dialog.MorePkPopupView;
import com.telrivo.app.dialog.SharePopupView;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.HomeViedoClickUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no per-row UI state of its own. Everything a row shows is rebuilt from the bean list, the
 * player view's flags and the selected state already set on the row's views.
 */
public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {
    /**
     * Taken from the player view. Used for inflating rows, Glide loads, XPopup dialogs, login
     * checks and starting activities.
     */
    private Context mContext;
    /**
     * Null until setData is called, and getItemCount reports 0 while it is null. The same list
     * object the caller passed in is kept, so add and remove calls here change the caller's list
     * as well.
     */
    private List<VideoRecommendBean> videoRecommendBeanList;

    /**
     * Consulted on nearly every bind and click, both for isNullPkData, which chooses plain or PK
     * handling, and for getCurrentScrollAllow, which chooses the left or right side.
     */
    private AliyunListPlayerView playerView;

    /**
     * The context comes from the player view, so rows, popups and started activities all use that
     * view's context.
     */
    public AliyunRecyclerViewAdapter(AliyunListPlayerView playerView) {
        this.playerView = playerView;
        this.mContext = playerView.getContext();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself. The
        // parent is still passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Payloads come from the notifyItemChanged(position, String) calls in MyOnClickListener and
     * from other notifyItemChanged calls with a string. Only the first payload is read, and it is
     * cast to String. An empty payload list means a full rebind through the two-argument overload.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        if (payloads.size() > 0) {
            String flag = (String) payloads.get(0);
            updateViewByPayload(holder, position, flag);
        } else {
            this.onBindViewHolder(holder, position);
        }
    }

    /**
     * Each case updates only the views it names and leaves the rest of the row as it was. A string
     * that matches no case does nothing. The whole body is in one try block, so a missing record,
     * a null adapter or a stale position is logged and the row stays as it was.
     */
    private void updateViewByPayload(MyViewHolder holder, int position, String payload) {
        try {
            MyLog.d("myron", "------ updateViewByPayload ---position-- " + position + " payload = " + payload);
            // The position is the one passed to the bind. A position past the end of the list
            // throws, and the exception is caught below.
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            if (videoRecommendBean == null) return;
            // Left totals belong to the main video or the PK activity record, right totals to the
            // rival. Either one can be null, and each case checks the one it needs.
            VideoTotalNumBean leftNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
            VideoTotalNumBean rightNumBean = videoRecommendBean.getVideoRightTotalNumBean();
            switch (payload) {
                // The current selected state of the like view decides the direction: selected
                // means cancel, otherwise add. The helper also gets the PK flag and the current
                // side so it can pick the right author and counts. The step is skipped entirely
                // when the left totals are null.
                case "praise":
                    //点赞取消点赞
                    if (isVideoNullTotal(leftNumBean)) return;
                    if (holder.getTv_home_like().isSelected()) {
                        HomeViedoClickUtils.cancelLike(holder, videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
                    } else {
                        HomeViedoClickUtils.addLike(holder, videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
                    }
                    break;
                case "collect":
                    // Same toggle rule as praise, driven by the collect view's selected state and
                    // the same left-totals check.
                    if (isVideoNullTotal(leftNumBean)) return;
                    if (holder.getTv_home_collect().isSelected()) {
                        HomeViedoClickUtils.cancelFavorite(holder, videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
                    } else {
                        HomeViedoClickUtils.addFavorite(holder, videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
                    }
                    break;
                case "attention":
                    // The helper picks the author id from the PK flag and the current side. When
                    // it is the signed-in account, a toast is shown and nothing is toggled.
                    String authorId = HomeViedoClickUtils.getAuthorId(videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
                    if (UserUtil.isSameAccount(authorId)) {
                        ToastUtil.shortToast("不能关注自己");
                        return;
                    }
                    addOrCancelAttentionNotPk(holder.getIv_add_attention(), position);
                    break;
                case "selected":
                    // Re-syncs the plain layout from the left totals. Each shown count is the
                    // totals' value plus the bean's own count, for example 5 + 120 = 125 likes,
                    // passed to StatisticsNumberUtil for display.
                    if (leftNumBean == null) return;
                    holder.getTv_home_like().setSelected(leftNumBean.isLikeResult());
                    holder.getTv_home_collect().setSelected(leftNumBean.isFavoriteResult());
                    holder.getIv_add_attention().setSelected(leftNumBean.isAttentionResult());
                    holder.getTv_home_like().setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getLikeCount() + videoRecommendBean.getLikeCount()));
                    holder.getTv_home_commentary().setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getCommentCount() + videoRecommendBean.getCommentCount()));
                    holder.getTv_home_share().setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getShareCount() + videoRecommendBean.getShareCount()));
                    holder.getTv_home_collect().setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getFavoriteCount() + videoRecommendBean.getFavoriteCount()));
                    break;
                // Only mirrors the stored attention result onto the PK follow icons; no request is
                // made here.
                case "pk_attention":
                    if (isVideoNullTotal(leftNumBean)) return;
                    holder.iv_left_add.setSelected(leftNumBean.isAttentionResult());
                    break;
                case "pk_attention_right":
                    if (isVideoNullTotal(rightNumBean)) return;
                    holder.iv_right_add.setSelected(rightNumBean.isAttentionResult());
                    break;
                // Leaves the PK layout for the plain layout of whichever side is current. The
                // right side uses the rival record, and the left side uses the bean's own author
                // fields.
                case "original_video":
                    if (isShowRightLayout()) {
                        showRightNoPkLayout(holder, videoRecommendBean, rightNumBean);
                    } else {
                        showLeftNoPkLayout(holder, position, videoRecommendBean, leftNumBean);
                    }
                    break;
                // Full PK rebuild, which also installs a fresh helper-list adapter and so drops
                // any names already shown.
                case "pking_video":
                    showHasPkLayout(holder, videoRecommendBean);
                    break;
                // Swaps the records shown in the PK layout but keeps the existing helper adapter,
                // only emptying it.
                case "change_update":
                    changeUIByMorePk(holder, videoRecommendBean);
                    break;
                // Refreshes both hot numbers, then appends the assistance user name to the
                // scrolling helper list. The cast relies on showHasPkLayout having installed an
                // AutoSrcollAdapter. Before that the adapter is null, and the resulting exception
                // is caught.
                case "add_help_data":
                    addHelperData(holder, videoRecommendBean);
                    AutoSrcollAdapter adapter = (AutoSrcollAdapter) holder.getAutoRecycleview().getAdapter();
                    adapter.setShowRightLayout(isShowRightLayout());
                    adapter.addPkData(holder.getAutoRecycleview(), videoRecommendBean.getAssistanceUserName());
                    break;
                // Refreshes the two hot numbers without touching the helper list.
                case "add_init_data":
                    addHelperData(holder, videoRecommendBean);
                    break;
                // Plain layout rebuilt like showLeftNoPkLayout but without reloading the cover or
                // changing the PK toggle button's visibility.
                case "reset_layout":
                    showNoPkLayoutNoClick(holder, position, videoRecommendBean, leftNumBean);
                    break;
                case "show_right_layout":
                    showRightLayout(holder);
                    break;
                case "show_left_layout":
                    showLeftLayout(holder);
                    break;
                // Hides both cover images and the loading spinner together, leaving the video
                // surface behind them visible.
                case "hide_view":
                    holder.getCoverView().setVisibility(View.GONE);
                    holder.img_right_thumb.setVisibility(View.GONE);
                    holder.getProgressLoading().setVisibility(View.GONE);
                    break;
                case "start_play_anim":
                    playProgressAnimation(videoRecommendBean, holder);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Does nothing for rows without PK data. The start is posted 50 ms later and checks
     * isAnimating first, so repeated payloads do not restart a loop that is already running.
     */
    private void playProgressAnimation(VideoRecommendBean videoRecommendBean, MyViewHolder holder) {
        try {
            if (playerView.isNullPkData(videoRecommendBean)) return;
            holder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean animating = holder.iv_pk_progress.isAnimating();
                    MyLog.d("myron", "------ playProgressAnimation ---animating = " + animating + ",position = " + holder.getLayoutPosition());
                    if (!animating) {
                        holder.iv_pk_progress.playAnimation();
                    }
                }
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //----更换视频资源 ---
    private void changeUIByMorePk(MyViewHolder holder, VideoRecommendBean videoRecommendBean) {
        // Used when the PK pair shown in a row is replaced. Names and avatars come from the two
        // records, both covers are reloaded, the view returns to the left side and the helper list
        // is emptied.
        try {
            PkRecord activityRecord = videoRecommendBean.getActivityRecord();
            PkRecord rivalActivityRecord = videoRecommendBean.getRivalActivityRecord();
            updateLefeData(holder, activityRecord);
            updateRightData(holder, rivalActivityRecord);
            ImageView mThumb = holder.getCoverView();
            Glide.with(mContext).asBitmap()
                    .load(videoRecommendBean.getActivityRecord().getPublishCoverUrl())
                    .error(R.color.transparent)
                    .placeholder(R.color.color_eeeeee)
                    .into(mThumb);
            mThumb.setVisibility(View.VISIBLE);

            Glide.with(mContext).asBitmap()
                    .load(videoRecommendBean.getRivalActivityRecord().getPublishCoverUrl())
                    .error(R.color.transparent)
                    .placeholder(R.color.color_eeeeee)
                    .into(holder.img_right_thumb);
            // The rival cover is loaded now but kept hidden, so it has already started loading
            // when showRightLayout makes it visible.
            holder.img_right_thumb.setVisibility(View.GONE);

            showLeftLayout(holder);

            // Depends on initAutoScrollAdapter having run for this holder. Data is cleared only
            // when there is some, which avoids a needless clear on an empty list.
            AutoSrcollAdapter adapter = (AutoSrcollAdapter) holder.getAutoRecycleview().getAdapter();
            if (adapter.getData().size() > 0) {
                adapter.clearAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * True only when the player view reports 1. Any other value, including 0, counts as the left
     * side. Many branches in this class depend on this.
     */
    private boolean isShowRightLayout() {
        return playerView.getCurrentScrollAllow() == 1;
    }

    //---------- 设置右边没PK的布局 ----
    private void showRightNoPkLayout(MyViewHolder holder, VideoRecommendBean videoRecommendBean, VideoTotalNumBean rightNumBean) {
        // Plain layout for the rival's video. Counts are the rival record's behaviour totals plus
        // the right-side totals, or all zero when either set of totals is missing. Avatar,
        // name, title and music come from the rival record.
        try {
            holder.rl_hide_pk.setVisibility(View.VISIBLE);
            holder.rl_show_pk.setVisibility(View.GONE);

            TextView tv_home_like = holder.getTv_home_like();
            TextView tv_home_commentary = holder.getTv_home_commentary();
            TextView tv_home_share = holder.getTv_home_share();
            TextView tv_home_collect = holder.getTv_home_collect();

            MyLog.d("myron", "------ showRightNoPkLayout ---videoTotalNumBean != null -- " + (rightNumBean != null));
            VideoTotalNumBean rivalBehaviorVo = videoRecommendBean.getRivalActivityRecord().getRivalBehaviorVo();
            if (rivalBehaviorVo != null && rightNumBean != null) {
                tv_home_like.setSelected(rightNumBean.isLikeResult());
                tv_home_collect.setSelected(rightNumBean.isFavoriteResult());
                holder.getIv_add_attention().setSelected(rightNumBean.isAttentionResult());
                tv_home_like.setText(StatisticsNumberUtil.getNumberToString(rivalBehaviorVo.getLikeCount() + rightNumBean.getLikeCount()));
                tv_home_commentary.setText(StatisticsNumberUtil.getNumberToString(rivalBehaviorVo.getCommentCount() + rightNumBean.getCommentCount()));
                tv_home_share.setText(StatisticsNumberUtil.getNumberToString(rivalBehaviorVo.getShareCount() + rightNumBean.getShareCount()));
                tv_home_collect.setText(StatisticsNumberUtil.getNumberToString(rivalBehaviorVo.getFavoriteCount() + rightNumBean.getFavoriteCount()));
            } else {
                tv_home_like.setSelected(false);
                tv_home_collect.setSelected(false);
                holder.getIv_add_attention().setSelected(false);
                tv_home_like.setText("0");
                tv_home_commentary.setText("0");
                tv_home_share.setText("0");
                tv_home_collect.setText("0");
            }

            // The rival record's member supplies the avatar, nickname and fallback music label. If
            // the member is null, the exception ends the method with the counts already set.
            MemberUserVo memberUserVo = videoRecommendBean.getRivalActivityRecord().getMemberUserVo();
            CircleImageView circleimageview_header = holder.getCircleimageview_header();
            Glide.with(mContext)
                    .asBitmap()
                    .load(memberUserVo.getPhotoUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(circleimageview_header);
            holder.getTv_user_name().setText(memberUserVo.getMemberNickname());
            holder.getTv_title_content().setText(videoRecommendBean.getRivalActivityRecord().getPublishTitle());

            // With no attached music, the label is built from the rival's nickname with a fixed
            // suffix.
            if (videoRecommendBean.getRivalActivityRecord().getVideoDetailsAttachMusic() == null) {
                holder.getTv_music_title().setText(String.format("%s的作品原声", memberUserVo.getMemberNickname()));
            } else {
                holder.getTv_music_title().setText(videoRecommendBean.getRivalActivityRecord().getVideoDetailsAttachMusic().getAttachMusicName());
            }

            // The button that switches back into the PK layout is shown only when the bean has PK
            // data.
            if (playerView.isNullPkData(videoRecommendBean)) {
                holder.rl_left_pk_video.setVisibility(View.GONE);
            } else {
                holder.rl_left_pk_video.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Marks the left side as current: its indicators and main cover are shown and the rival cover
     * is hidden. Both animations are then reloaded, but their colours follow isShowRightLayout, so
     * the player view must already report the left side for them to match.
     */
    private void showLeftLayout(MyViewHolder holder) {
        try {
            holder.iv_pking_left_recf.setVisibility(View.VISIBLE);
            holder.iv_pking_right_recf.setVisibility(View.GONE);
            holder.iv_left_blue_help.setVisibility(View.VISIBLE);
            holder.iv_right_blue_help.setVisibility(View.GONE);
            holder.getCoverView().setVisibility(View.VISIBLE);
            holder.img_right_thumb.setVisibility(View.GONE);
            playTopAnimation(holder);
            playBottomAnimation(holder);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Marks the right side as current. Unlike showLeftLayout, it also reveals the right follow
     * icon, which showHasPkLayout hides. Animation colours again follow the player view's flag at
     * call time.
     */
    private void showRightLayout(MyViewHolder holder) {
        try {
            holder.iv_pking_left_recf.setVisibility(View.GONE);
            holder.iv_pking_right_recf.setVisibility(View.VISIBLE);
            holder.iv_left_blue_help.setVisibility(View.GONE);
            holder.iv_right_blue_help.setVisibility(View.VISIBLE);
            holder.iv_right_add.setVisibility(View.VISIBLE);
            holder.getCoverView().setVisibility(View.GONE);
            holder.img_right_thumb.setVisibility(View.VISIBLE);
            playTopAnimation(holder);
            playBottomAnimation(holder);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //-------------播放Pk动画------------------
    private void playTopAnimation(MyViewHolder holder) {
        // A running loop is paused and cancelled first, so the new asset starts from a clean
        // state. The right side loads the blue assets and loops between 40% and 50% of their
        // length. The left side loads the yellow assets and loops between 70% and 80%.
        try {
            if (holder.iv_pk_progress.isAnimating()) {
                holder.iv_pk_progress.pauseAnimation();
                holder.iv_pk_progress.cancelAnimation();
            }

            boolean showRightLayout = isShowRightLayout();
            if (showRightLayout) {
                holder.iv_pk_progress.setImageAssetsFolder("pkHomeBlueProgress/");
                holder.iv_pk_progress.setAnimation("pk_home_help_blue_progress.json");
                holder.iv_pk_progress.setMinAndMaxProgress(0.4f, 0.5f);
            } else {
                holder.iv_pk_progress.setImageAssetsFolder("pkHomeYellowProgress/");
                holder.iv_pk_progress.setAnimation("pk_home_help_yellow_progress.json");
                holder.iv_pk_progress.setMinAndMaxProgress(0.7f, 0.8f);
            }
            holder.iv_pk_progress.setRepeatCount(LottieDrawable.INFINITE);
            // The start is posted 50 ms later on the item view's queue, so the loop begins after
            // the current bind has finished.
            holder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.iv_pk_progress.playAnimation();
                }
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Loads the power animation for the current side and rewinds it to frame 0 with no repeat, but
     * does not play it. startAddPkDate plays it once when the help view is tapped.
     */
    private void playBottomAnimation(MyViewHolder holder) {
        try {
            if (holder.iv_pk_help_power.isAnimating()) {
                holder.iv_pk_help_power.pauseAnimation();
                holder.iv_pk_help_power.cancelAnimation();
            }

            boolean isShowRightLayout = isShowRightLayout();
            if (isShowRightLayout) {
                holder.iv_pk_help_power.setImageAssetsFolder("pkHelpBluePower/");
                holder.iv_pk_help_power.setAnimation("pk_help_blue_power.json");
            } else {
                holder.iv_pk_help_power.setImageAssetsFolder("pkHelpPower/");
                holder.iv_pk_help_power.setAnimation("pk_help_power.json");
            }
            holder.iv_pk_help_power.setRepeatCount(0);
            holder.iv_pk_help_power.setProgress(0f);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Each hot number is the record's hotCount plus its entry in the shared helper map. For
     * example, hotCount 12 plus a map value of 3 shows "15". Without PK data both show "0". The
     * value is written with String.valueOf, not passed through StatisticsNumberUtil like the other
     * counts.
     */
    private void addHelperData(MyViewHolder holder, VideoRecommendBean videoRecommendBean) {
        try {
            if (playerView.isNullPkData(videoRecommendBean)) {
                holder.tv_left_hot_number.setText("0");
                holder.tv_right_hot_number.setText("0");
            } else {
                holder.tv_left_hot_number.setText(String.valueOf(videoRecommendBean.getActivityRecord().getHotCount() + getPkHelpData(videoRecommendBean.getActivityRecord())));
                holder.tv_right_hot_number.setText(String.valueOf(videoRecommendBean.getRivalActivityRecord().getHotCount() + getPkHelpData(videoRecommendBean.getRivalActivityRecord())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Full bind, used by RecyclerView when no payload is given and by the payload overload when
     * its list is empty.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyLog.d("myron", "------ onBindViewHolder ---position-- " + position);
        setDataToView(holder, position);
    }

    /**
     * The layout is chosen by whether the bean has PK data. Both listener sets are attached on
     * every bind, whichever layout is shown, so a later payload can switch layouts without
     * attaching listeners again.
     */
    private void setDataToView(MyViewHolder holder, int position) {
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            VideoTotalNumBean leftNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
            if (playerView.isNullPkData(videoRecommendBean)) {
                showLeftNoPkLayout(holder, position, videoRecommendBean, leftNumBean);
            } else {
                showHasPkLayout(holder, videoRecommendBean);
            }
            // The listeners hold the position from this bind. The add and remove methods notify a
            // changed range so that later rows are bound again and receive current positions.
            setNoPkLayoutClickListener(holder, position);
            setHasPkLayoutClickListener(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

    }

    /**
     * A new listener object is created for each view. All are NoDoubleClickListener subclasses, so
     * double taps are filtered before they reach onSingleClick.
     */
    private void setNoPkLayoutClickListener(MyViewHolder holder, int position) {
        try {
            holder.getTv_home_like().setOnClickListener(new MyOnClickListener(position));
            holder.getTv_home_commentary().setOnClickListener(new MyOnClickListener(position));
            holder.getTv_home_share().setOnClickListener(new MyOnClickListener(position));
            holder.getTv_home_collect().setOnClickListener(new MyOnClickListener(position));

            holder.getCircleimageview_header().setOnClickListener(new MyOnClickListener(position));
            holder.getIv_add_attention().setOnClickListener(new MyOnClickListener(position));
            // The toggle switches the row into the PK layout directly, without going through a
            // payload.
            holder.rl_left_pk_video.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    showPkVideoLayout(holder, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * The layout swap happens before the try block, so it takes effect even when the totals are
     * missing. The follow icon of the current side then takes that side's stored attention result.
     * A null totals bean throws, and the error is only printed.
     */
    public void showPkVideoLayout(MyViewHolder holder, int position) {
        holder.rl_hide_pk.setVisibility(View.GONE);
        holder.rl_show_pk.setVisibility(View.VISIBLE);
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            boolean showRightLayout = isShowRightLayout();
            if (showRightLayout) {
                holder.iv_right_add.setSelected(videoRecommendBean.getVideoRightTotalNumBean().isAttentionResult());
            } else {
                holder.iv_left_add.setSelected(videoRecommendBean.getVideoLeftTotalNumBean().isAttentionResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps into the PK layout and starts the progress loop without refreshing any data or
     * reloading the animation asset.
     */
    public void showSomePkVideoLayout(MyViewHolder holder, int position) {
        holder.rl_hide_pk.setVisibility(View.GONE);
        holder.rl_show_pk.setVisibility(View.VISIBLE);
        startPlayTopAnimation(holder);
    }


    /**
     * Plays whatever asset and range playTopAnimation last set. Calling it while a loop is running
     * does nothing.
     */
    public void startPlayTopAnimation(MyViewHolder holder) {
        if (!holder.iv_pk_progress.isAnimating()) {
            holder.iv_pk_progress.playAnimation();
        }
    }

    /**
     * The PK-layout views get the same kind of position-holding listener, so their taps go through
     * the shared dispatch in MyOnClickListener.
     */
    private void setHasPkLayoutClickListener(MyViewHolder holder, int position) {
        holder.rl_right_more_video.setOnClickListener(new MyOnClickListener(position));
        holder.rl_left_go_back.setOnClickListener(new MyOnClickListener(position));
        holder.tv_pk_share.setOnClickListener(new MyOnClickListener(position));
        holder.iv_left_header.setOnClickListener(new MyOnClickListener(position));
        holder.iv_right_header.setOnClickListener(new MyOnClickListener(position));
        holder.iv_left_add.setOnClickListener(new MyOnClickListener(position));
        holder.iv_right_add.setOnClickListener(new MyOnClickListener(position));

        // A plain OnClickListener rather than NoDoubleClickListener, so every tap reaches
        // startAddPkDate. There, only the animation is guarded, and the event is posted on each
        // tap.
        holder.view_start_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAddPkDate(holder);
            }
        });
    }

    //------------------ Present UI ------------
    private void showHasPkLayout(MyViewHolder holder, VideoRecommendBean videoRecommendBean) {
        try {
            // The "is_show_pk" preference defaults to true. The first PK bind posts the event and
            // stores false, so later binds skip it for as long as the preference is kept.
            if (SharePrefsUtils.getInstance().getBoolean("is_show_pk", true)) {
                EventBus.getDefault().post(new EventMessage(182));
                SharePrefsUtils.getInstance().putBoolean("is_show_pk", false);
            }

            holder.rl_hide_pk.setVisibility(View.GONE);
            holder.rl_show_pk.setVisibility(View.VISIBLE);
            PkRecord activityRecord = videoRecommendBean.getActivityRecord();
            PkRecord rivalActivityRecord = videoRecommendBean.getRivalActivityRecord();
            ImageView mThumb = holder.getCoverView();
            Glide.with(mContext).asBitmap()
                    .load(activityRecord.getPublishCoverUrl())
                    .error(R.color.transparent)
                    .placeholder(R.color.color_eeeeee)
                    .into(mThumb);
            mThumb.setVisibility(View.VISIBLE);

            Glide.with(mContext).asBitmap()
                    .load(rivalActivityRecord.getPublishCoverUrl())
                    .error(R.color.transparent)
                    .placeholder(R.color.color_eeeeee)
                    .into(holder.img_right_thumb);
            // The rival cover starts hidden and the main cover shown, which puts the row on the
            // left side until showRightLayout is called.
            holder.img_right_thumb.setVisibility(View.GONE);

            // The right follow icon stays hidden until showRightLayout reveals it.
            holder.iv_right_add.setVisibility(View.GONE);
            updateLefeData(holder, activityRecord);
            updateRightData(holder, rivalActivityRecord);
            // A new layout manager and adapter are created on each PK bind, which discards any
            // helper rows left by the row this holder showed before.
            initAutoScrollAdapter(holder.autoRecycleview);

            playTopAnimation(holder);
            playBottomAnimation(holder);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //------开始加入助力 ----
    private void startAddPkDate(MyViewHolder holder) {
        // The power animation plays once if it is idle. The event is posted on every call, even
        // when the animation is already running.
        if (!holder.iv_pk_help_power.isAnimating()) {
            holder.iv_pk_help_power.playAnimation();
        }
        EventBus.getDefault().post(new EventMessage(156, 2));
    }

    /**
     * The helper list scrolls vertically and is not reversed. Later payload cases cast
     * getAdapter() to AutoSrcollAdapter and rely on this setup.
     */
    private void initAutoScrollAdapter(RecyclerView autoRecycleview) {
        AutoScrollLayoutManager layoutManager = new AutoScrollLayoutManager(mContext, RecyclerView.VERTICAL, false);
        autoRecycleview.setLayoutManager(layoutManager);
        AutoSrcollAdapter adapter = new AutoSrcollAdapter();
        autoRecycleview.setAdapter(adapter);
    }

    /**
     * Returns quietly when the record or its member is missing. The name and avatar views then
     * keep whatever they last showed.
     */
    private void updateRightData(MyViewHolder holder, PkRecord rivalActivityRecord) {
        if (rivalActivityRecord == null) return;
        MemberUserVo memberUserVo = rivalActivityRecord.getMemberUserVo();
        if (memberUserVo == null) return;
        holder.tv_right_name.setText(memberUserVo.getMemberNickname());
        Glide.with(mContext).asBitmap()
                .load(memberUserVo.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(holder.iv_right_header);
    }

    /**
     * Left-side twin of updateRightData. It returns early on the same null checks and leaves the
     * left views untouched.
     */
    private void updateLefeData(MyViewHolder holder, PkRecord activityRecord) {
        if (activityRecord == null) return;
        MemberUserVo memberUserVo = activityRecord.getMemberUserVo();
        if (memberUserVo == null) return;
        holder.tv_left_name.setText(memberUserVo.getMemberNickname());
        Glide.with(mContext).asBitmap()
                .load(memberUserVo.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(holder.iv_left_header);
    }

    //-----------获取PK辅助数据 ---
    private int getPkHelpData(PkRecord record) {
        // Looks up the record's publish id in the static pkData map on AliyunListPlayerView. A
        // missing entry gives 0, and any exception, such as a null record, is logged and also
        // gives 0.
        int addHelpData = 0;
        try {
            if (AliyunListPlayerView.pkData.get(record.getPublishId()) != null) {
                addHelpData = AliyunListPlayerView.pkData.get(record.getPublishId()).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
        return addHelpData;
    }

    //------设置视频左边用户没PK的布局 ----
    private void showLeftNoPkLayout(MyViewHolder holder, int position, VideoRecommendBean videoRecommendBean, VideoTotalNumBean leftNumBean) {
        // Builds the plain layout from the bean's own author fields. The four counts add the left
        // totals to the bean's counts. When the left totals are null, every count shows "0" and
        // the like, favourite and follow views are deselected.
        try {
            holder.rl_hide_pk.setVisibility(View.VISIBLE);
            holder.rl_show_pk.setVisibility(View.GONE);

            TextView tv_home_like = holder.getTv_home_like();
            TextView tv_home_commentary = holder.getTv_home_commentary();
            TextView tv_home_share = holder.getTv_home_share();
            TextView tv_home_collect = holder.getTv_home_collect();

            MyLog.d("myron", "------ showLeftNoPkLayout ---videoTotalNumBean != null -- " + (leftNumBean != null));
            if (leftNumBean != null) {
                tv_home_like.setSelected(leftNumBean.isLikeResult());
                tv_home_collect.setSelected(leftNumBean.isFavoriteResult());
                holder.getIv_add_attention().setSelected(leftNumBean.isAttentionResult());
                // For example, a left-totals like count of 5 and a bean like count of 120 pass 125
                // to the formatter.
                tv_home_like.setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getLikeCount() + videoRecommendBean.getLikeCount()));
                tv_home_commentary.setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getCommentCount() + videoRecommendBean.getCommentCount()));
                tv_home_share.setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getShareCount() + videoRecommendBean.getShareCount()));
                tv_home_collect.setText(StatisticsNumberUtil.getNumberToString(leftNumBean.getFavoriteCount() + videoRecommendBean.getFavoriteCount()));
            } else {
                tv_home_like.setSelected(false);
                tv_home_collect.setSelected(false);
                holder.getIv_add_attention().setSelected(false);
                tv_home_like.setText("0");
                tv_home_commentary.setText("0");
                tv_home_share.setText("0");
                tv_home_collect.setText("0");
            }

            CircleImageView circleimageview_header = holder.getCircleimageview_header();
            Glide.with(mContext)
                    .asBitmap()
                    .load(videoRecommendBean.getAuthorHeadPortraitUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(circleimageview_header);

            // The cover is loaded here, but its visibility is not changed, so it stays as earlier
            // payloads such as hide_view left it.
            ImageView mThumb = holder.getCoverView();
            Glide.with(mContext).asBitmap()
                    .load(videoRecommendBean.getPublishCoverUrl())
                    .error(R.color.transparent)
                    .placeholder(R.color.color_eeeeee)
                    .into(mThumb);

            holder.getTv_user_name().setText(videoRecommendBean.getAuthorName());
            holder.getTv_title_content().setText(videoRecommendBean.getPublishTitle());

            if (videoRecommendBean.getVideoDetailsAttachMusic() == null) {
                // With no attached music, the label is the author's name with a fixed suffix.
                holder.getTv_music_title().setText(String.format("%s的作品原声", videoRecommendBean.getAuthorName()));
            } else {
                holder.getTv_music_title().setText(videoRecommendBean.getVideoDetailsAttachMusic().getAttachMusicName());
            }

            if (playerView.isNullPkData(videoRecommendBean)) {
                holder.rl_left_pk_video.setVisibility(View.GONE);
            } else {
                holder.rl_left_pk_video.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

    }

    //------设置视频左边用户没PK的布局 ----
    private void showNoPkLayoutNoClick(MyViewHolder holder, int position, VideoRecommendBean videoRecommendBean, VideoTotalNumBean videoTotalNumBean) {
        // Same counts, avatar, name, title and music as showLeftNoPkLayout. It does not reload the
        // cover or change the PK toggle button's visibility.
        try {
            holder.rl_hide_pk.setVisibility(View.VISIBLE);
            holder.rl_show_pk.setVisibility(View.GONE);
            TextView tv_home_like = holder.getTv_home_like();
            TextView tv_home_commentary = holder.getTv_home_commentary();
            TextView tv_home_share = holder.getTv_home_share();
            TextView tv_home_collect = holder.getTv_home_collect();

            MyLog.d("myron", "------ showNoPkLayoutNoClick ---videoTotalNumBean != null -- " + (videoTotalNumBean != null));
            if (videoTotalNumBean != null) {
                tv_home_like.setSelected(videoTotalNumBean.isLikeResult());
                tv_home_collect.setSelected(videoTotalNumBean.isFavoriteResult());
                holder.getIv_add_attention().setSelected(videoTotalNumBean.isAttentionResult());
                tv_home_like.setText(StatisticsNumberUtil.getNumberToString(videoTotalNumBean.getLikeCount() + videoRecommendBean.getLikeCount()));
                tv_home_commentary.setText(StatisticsNumberUtil.getNumberToString(videoTotalNumBean.getCommentCount() + videoRecommendBean.getCommentCount()));
                tv_home_share.setText(StatisticsNumberUtil.getNumberToString(videoTotalNumBean.getShareCount() + videoRecommendBean.getShareCount()));
                tv_home_collect.setText(StatisticsNumberUtil.getNumberToString(videoTotalNumBean.getFavoriteCount() + videoRecommendBean.getFavoriteCount()));
            } else {
                tv_home_like.setSelected(false);
                tv_home_collect.setSelected(false);
                holder.getIv_add_attention().setSelected(false);
                tv_home_like.setText("0");
                tv_home_commentary.setText("0");
                tv_home_share.setText("0");
                tv_home_collect.setText("0");
            }

            CircleImageView circleimageview_header = holder.getCircleimageview_header();
            Glide.with(mContext)
                    .asBitmap()
                    .load(videoRecommendBean.getAuthorHeadPortraitUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(circleimageview_header);
            holder.getTv_user_name().setText(videoRecommendBean.getAuthorName());
            holder.getTv_title_content().setText(videoRecommendBean.getPublishTitle());

            if (videoRecommendBean.getVideoDetailsAttachMusic() == null) {
                holder.getTv_music_title().setText(String.format("%s的作品原声", videoRecommendBean.getAuthorName()));
            } else {
                holder.getTv_music_title().setText(videoRecommendBean.getVideoDetailsAttachMusic().getAttachMusicName());
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the feed can be attached before setData is called.
        return videoRecommendBeanList == null ? 0 : videoRecommendBeanList.size();
    }

    /**
     * No notify is sent here, so the caller must refresh the adapter after calling this.
     */
    public void setData(List<VideoRecommendBean> videoRecommendBeanList) {
        this.videoRecommendBeanList = videoRecommendBeanList;
    }

    /**
     * The insert range starts at the old size. For example, 10 rows plus 5 new ones gives a size
     * of 15, so rows 10 to 14 are reported as inserted. If setData was never called, the addAll
     * call throws, and the exception is caught and logged.
     */
    public void addMoreData(List<VideoRecommendBean> moreListData) {
        try {
            videoRecommendBeanList.addAll(moreListData);
            notifyItemRangeInserted(videoRecommendBeanList.size() - moreListData.size(), moreListData.size());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * After inserting, every row from the position onward is marked changed so that it rebinds
     * with its new position. For example, inserting at 2 into 5 rows gives a size of 6, so rows 2
     * to 5 are changed.
     */
    public void addMoreData(int position, VideoRecommendBean videoRecommendBean) {
        try {
            videoRecommendBeanList.add(position, videoRecommendBean);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, videoRecommendBeanList.size() - position);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Has no try block, so a bad position throws to the caller. For example, removing row 3 of 8
     * leaves 7 rows, and rows 3 to 6 rebind to pick up their shifted positions.
     */
    public void remove(int position) {
        videoRecommendBeanList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videoRecommendBeanList.size() - position);
    }

    /**
     * Holds the position from the bind that created it. Every click reads the bean at that index
     * in the current list.
     */
    private class MyOnClickListener extends NoDoubleClickListener {
        private int position;

        public MyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onSingleClick(View v) {
            // A null bean or an empty video publish id shows a toast and stops before any click
            // handling.
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            if (videoRecommendBean == null || TextUtils.isEmpty(videoRecommendBean.getVideoPublishId())) {
                ToastUtil.shortToast("视频正在审核中");
                return;
            }
            // Like, collect, follow and back are turned into payloads on the same row, so their
            // work runs in updateViewByPayload with the bound holder. The PK follow icons act
            // directly on the clicked view instead.
            switch (v.getId()) {
                case R.id.tv_home_like:
                    //点赞取消点赞
                    if (UserUtil.checkLoginApp(mContext, 0, 10)) {
                        return;
                    }
                    notifyItemChanged(position, "praise");
                    break;
                case R.id.tv_home_collect:
                    if (UserUtil.checkLoginApp(mContext, 0, 10)) {
                        return;
                    }
                    notifyItemChanged(position, "collect");
                    break;
                // The tapped count view is handed to the comment popup along with the row's bean.
                case R.id.tv_home_commentary:
                    showCommentaryPopupView((TextView) v);
                    break;
                case R.id.tv_home_share:
                    // The plain layout opens the share popup with type 0, and the PK share button
                    // opens it with type 3.
                    showSharePopupView(0);
                    break;
                case R.id.tv_pk_share:
                    showSharePopupView(3);
                    break;
                case R.id.circleimageview_header:
                    goToOtherMine(position);
                    break;
                case R.id.iv_add_attention:
                    //关注用户
                    if (UserUtil.checkLoginApp(mContext, 1, 10)) {
                        return;
                    }
                    notifyItemChanged(position, "attention");
                    break;
                case R.id.rl_right_more_video:
                    if (UserUtil.checkLoginApp(mContext, 0, 10)) {
                        return;
                    }
                    // Opens MorePkPopupView as a panel from the right edge, destroyed when
                    // dismissed.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .popupPosition(PopupPosition.Right)
                            .navigationBarColor(ContextCompat.getColor(mContext, R.color.color_22262E))
                            .asCustom(new MorePkPopupView(mContext, 1))
                            .show();
                    break;
                case R.id.rl_left_go_back:
                    if (UserUtil.checkLoginApp(mContext, 0, 10)) {
                        return;
                    }
                    // Handled as the original_video payload, which chooses the plain layout for
                    // the current side.
                    notifyItemChanged(position, "original_video");
                    break;
                case R.id.iv_left_add:
                    if (UserUtil.checkLoginApp(mContext, 1, 10)) {
                        return;
                    }
                    addOrCancelAttentionByPk(v, position, 1);
                    break;
                case R.id.iv_left_header:
                    goToOtherMineByPk(position, 1);
                    break;
                case R.id.iv_right_header:
                    goToOtherMineByPk(position, 2);
                    break;
                case R.id.iv_right_add:
                    if (UserUtil.checkLoginApp(mContext, 1, 10)) {
                        return;
                    }
                    addOrCancelAttentionByPk(v, position, 2);
                    break;
            }
        }

        /**
         * The popup gets the bean, the PK flag and the current side. Its height is 70% of the
         * screen, so a 2000 px screen gives 1400 px. It does not move above the keyboard.
         */
        private void showCommentaryPopupView(TextView tvHomeCommentary) {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            CommentaryPopupView commentaryPopupView = new CommentaryPopupView(mContext, videoRecommendBean, tvHomeCommentary);
            commentaryPopupView.setNoHasPkData(playerView.isNullPkData(videoRecommendBean));
            commentaryPopupView.setShowRightLayout(isShowRightLayout());
            commentaryPopupView.setFromMain(true);
            new XPopup.Builder(mContext)
                    .moveUpToKeyboard(false)   //如果不加这个，评论弹窗会移动到软键盘上面
                    .enableDrag(true)
                    .popupHeight((int) (XPopupUtils.getScreenHeight(mContext) * 0.7f))
                    .isDestroyOnDismiss(true)
                    .asCustom(commentaryPopupView)
                    .show();
        }

        /**
         * Creates a new share popup on each tap and hands it the bean at this listener's position.
         */
        private void showSharePopupView(int shareType) {
            SharePopupView sharePopupView = new SharePopupView(mContext, shareType);
            sharePopupView.setRecommendBean(videoRecommendBeanList.get(position));
            new XPopup.Builder(mContext)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(sharePopupView)
                    .show();
        }
    }

    /**
     * The author id comes from the helper using the PK flag and the current side. The signed-in
     * account's own id posts the "type_go_mine" string event instead of opening a profile. Other
     * ids open OtherMineActivity with the id and a "home" source tag.
     */
    private void goToOtherMine(int position) {
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            String authorId = HomeViedoClickUtils.getAuthorId(videoRecommendBean, playerView.isNullPkData(videoRecommendBean), isShowRightLayout());
            if (UserUtil.isSameAccount(authorId)) {
                EventBus.getDefault().post("type_go_mine");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, OtherMineActivity.class);
            intent.putExtra("user_id", authorId);
            intent.putExtra("key_from_where", "home");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }


    /**
     * A tag of 2 opens the rival record's member. A tag of 1, or any other value, opens the main
     * activity record's member. The self check and the extras match goToOtherMine.
     */
    private void goToOtherMineByPk(int position, int tag) {
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            if (videoRecommendBean == null) return;
            String userId = "";
            if (tag == 1) {
                userId = videoRecommendBean.getActivityRecord().getMemberUserId();
            } else if (tag == 2) {
                userId = videoRecommendBean.getRivalActivityRecord().getMemberUserId();
            } else {
                userId = videoRecommendBean.getActivityRecord().getMemberUserId();
            }
            if (UserUtil.isSameAccount(userId)) {
                EventBus.getDefault().post("type_go_mine");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, OtherMineActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("key_from_where", "home");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Does nothing for rows without PK data. A tag of 1 pairs the left totals with the activity
     * record's member, and a tag of 2 pairs the right totals with the rival's member.
     */
    private void addOrCancelAttentionByPk(View view, int position, int tag) {
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            if (playerView.isNullPkData(videoRecommendBean)) return;
            VideoTotalNumBean videoTotalNumBean = null;
            String userId = "";
            if (tag == 1) {
                videoTotalNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
                userId = videoRecommendBean.getActivityRecord().getMemberUserId();
            } else if (tag == 2) {
                videoTotalNumBean = videoRecommendBean.getVideoRightTotalNumBean();
                userId = videoRecommendBean.getRivalActivityRecord().getMemberUserId();
            } else {
                videoTotalNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
            }
            if (UserUtil.isSameAccount(userId)) {
                ToastUtil.shortToast("不能关注自己");
                return;
            }

            // The selected state of the tapped follow icon decides whether the follow is cancelled
            // or added. The helper receives that view and the totals bean for the side.
            if (view.isSelected()) {
                HomeViedoClickUtils.cancelAttention(view, userId, videoTotalNumBean);
            } else {
                HomeViedoClickUtils.addAttention(view, userId, videoTotalNumBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Called from the attention payload with the plain layout's follow icon. That icon's selected
     * state decides cancel or add, as in the PK variant.
     */
    private void addOrCancelAttentionNotPk(View view, int position) {
        try {
            VideoRecommendBean videoRecommendBean = videoRecommendBeanList.get(position);
            String userId = null;
            VideoTotalNumBean videoTotalNumBean = null;
            // Without PK data the video author is followed. With PK data the side on screen
            // decides, and the right side takes the rival record's own member and the right
            // counts.
            if (playerView.isNullPkData(videoRecommendBean)) {
                userId = videoRecommendBean.getAuthorId();
                videoTotalNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
            } else {
                PkRecord activityRecord = videoRecommendBean.getActivityRecord();
                PkRecord rivalActivityRecord = videoRecommendBean.getRivalActivityRecord();
                if (isShowRightLayout()) {
                    userId = rivalActivityRecord.getMemberUserId();
                    videoTotalNumBean = videoRecommendBean.getVideoRightTotalNumBean();
                } else {
                    userId = activityRecord.getMemberUserId();
                    videoTotalNumBean = videoRecommendBean.getVideoLeftTotalNumBean();
                }
            }
            if (UserUtil.isSameAccount(userId)) {
                ToastUtil.shortToast("不能关注自己");
                return;
            }
            if (view.isSelected()) {
                HomeViedoClickUtils.cancelAttention(view, userId, videoTotalNumBean);
            } else {
                HomeViedoClickUtils.addAttention(view, userId, videoTotalNumBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Shared null test used by the payload cases before they read a totals bean.
     */
    private boolean isVideoNullTotal(VideoTotalNumBean videoTotalNumBean) {
        return videoTotalNumBean == null;
    }

    /**
     * Looks up every view once per holder. Fields without private are read directly by the
     * adapter, and the rest are reached through getters.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_hide_pk;//隐藏PK布局
        RelativeLayout rl_left_pk_video;//左边PK切换按钮
        /**
         * The main cover from img_thumb. In the PK layout it shows the activity record's cover and
         * is visible only while the left side is current.
         */
        private ImageView mThumb;
        private TextView tv_home_like;
        private TextView tv_home_commentary;
        private TextView tv_home_share;
        private TextView tv_home_collect;
        private ImageView iv_add_attention;//加关注图标
        /**
         * The root_view group, returned by getContainerView.
         */
        private ViewGroup mRootView;

        private CircleImageView circleimageview_header;
        private TextView tv_user_name;
        private TextView tv_title_content;
        private TextView tv_music_title;
        /**
         * Hidden by the hide_view payload together with both covers.
         */
        ProgressBar progress_loading;

        //-----------------下面时Pk UI------------
        RelativeLayout rl_show_pk;//展示PK布局
        RelativeLayout rl_right_more_video;//右上角更多按钮
        RelativeLayout rl_left_go_back;//返回按钮
        LottieAnimationView iv_pk_progress;//PK进度条
        ImageView img_right_thumb;//图片
        TextView tv_left_hot_number;//左边助力成员数量
        TextView tv_right_hot_number;//右边助力成员数量
        CircleImageView iv_left_header;
        ImageView iv_pking_left_recf;
        ImageView iv_left_add;//加关注图标
        ImageView iv_left_blue_help;//申请蓝色助力
        ImageView iv_pking_right_recf;
        ImageView iv_right_blue_help;//申请蓝色助力
        TextView tv_left_name;
        CircleImageView iv_right_header;
        ImageView iv_right_add;//加关注图标
        TextView tv_right_name;
        /**
         * Receives a new AutoScrollLayoutManager and AutoSrcollAdapter on each PK bind.
         */
        RecyclerView autoRecycleview;
        TextView tv_pk_share;
        LottieAnimationView iv_pk_help_power;//点击更多加入助力动画
        View view_start_help;//点击加入助力

        /**
         * Each cast assumes the layout holds a view of that type under the id. A missing id leaves
         * the field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rl_hide_pk = (RelativeLayout) itemView.findViewById(R.id.rl_hide_pk);
            rl_left_pk_video = (RelativeLayout) itemView.findViewById(R.id.rl_left_pk_video);
            mThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            tv_home_like = (TextView) itemView.findViewById(R.id.tv_home_like);
            tv_home_commentary = (TextView) itemView.findViewById(R.id.tv_home_commentary);
            tv_home_share = (TextView) itemView.findViewById(R.id.tv_home_share);
            tv_home_collect = (TextView) itemView.findViewById(R.id.tv_home_collect);
            iv_add_attention = (ImageView) itemView.findViewById(R.id.iv_add_attention);
            mRootView = (ViewGroup) itemView.findViewById(R.id.root_view);
            circleimageview_header = (CircleImageView) itemView.findViewById(R.id.circleimageview_header);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_title_content = (TextView) itemView.findViewById(R.id.tv_title_content);
            tv_music_title = (TextView) itemView.findViewById(R.id.tv_music_title);
            progress_loading = (ProgressBar) itemView.findViewById(R.id.progress_loading);

            //-----------------下面时Pk UI------------
            rl_show_pk = (RelativeLayout) itemView.findViewById(R.id.rl_show_pk);
            rl_right_more_video = (RelativeLayout) itemView.findViewById(R.id.rl_right_more_video);
            rl_left_go_back = (RelativeLayout) itemView.findViewById(R.id.rl_left_go_back);
            iv_pk_progress = (LottieAnimationView) itemView.findViewById(R.id.iv_pk_progress);
            img_right_thumb = (ImageView) itemView.findViewById(R.id.img_right_thumb);


            tv_left_hot_number = (TextView) itemView.findViewById(R.id.tv_left_hot_number);
            tv_right_hot_number = (TextView) itemView.findViewById(R.id.tv_right_hot_number);
            iv_left_header = (CircleImageView) itemView.findViewById(R.id.iv_left_header);
            iv_pking_left_recf = (ImageView) itemView.findViewById(R.id.iv_pking_left_recf);
            iv_left_add = (ImageView) itemView.findViewById(R.id.iv_left_add);
            iv_left_blue_help = (ImageView) itemView.findViewById(R.id.iv_left_blue_help);
            iv_pking_right_recf = (ImageView) itemView.findViewById(R.id.iv_pking_right_recf);
            iv_right_blue_help = (ImageView) itemView.findViewById(R.id.iv_right_blue_help);
            tv_left_name = (TextView) itemView.findViewById(R.id.tv_left_name);
            iv_right_header = (CircleImageView) itemView.findViewById(R.id.iv_right_header);
            iv_right_add = (ImageView) itemView.findViewById(R.id.iv_right_add);
            tv_right_name = (TextView) itemView.findViewById(R.id.tv_right_name);
            autoRecycleview = (RecyclerView) itemView.findViewById(R.id.autoRecycleview);
            tv_pk_share = (TextView) itemView.findViewById(R.id.tv_pk_share);
            iv_pk_help_power = (LottieAnimationView) itemView.findViewById(R.id.iv_pk_help_power);
            view_start_help = itemView.findViewById(R.id.view_start_help);
        }

        public ProgressBar getProgressLoading() {
            return progress_loading;
        }

        public ImageView getIv_left_add() {
            return iv_left_add;
        }

        public ImageView getIv_right_add() {
            return iv_right_add;
        }

        public ImageView getIvRightThumb() {
            return img_right_thumb;
        }

        public LottieAnimationView getIv_pk_progress() {
            return iv_pk_progress;
        }

        public LottieAnimationView getIv_pk_help_power() {
            return iv_pk_help_power;
        }

        public TextView getTv_left_hot_number() {
            return tv_left_hot_number;
        }

        public TextView getTv_right_hot_number() {
            return tv_right_hot_number;
        }

        public RecyclerView getAutoRecycleview() {
            return autoRecycleview;
        }

        public TextView getTv_home_like() {
            return tv_home_like;
        }

        public TextView getTv_home_commentary() {
            return tv_home_commentary;
        }

        public TextView getTv_music_title() {
            return tv_music_title;
        }

        /**
         * Replaces only the cached reference; the view inside the layout is unchanged.
         */
        public void setTv_music_title(TextView tv_music_title) {
            this.tv_music_title = tv_music_title;
        }

        public TextView getTv_home_share() {
            return tv_home_share;
        }

        public TextView getTv_home_collect() {
            return tv_home_collect;
        }

        public ImageView getCoverView() {
            return mThumb;
        }

        public ImageView getIv_add_attention() {
            return iv_add_attention;
        }

        /**
         * Returns the root_view group looked up in the constructor, not itemView itself.
         */
        public ViewGroup getContainerView() {
            return mRootView;
        }

        public CircleImageView getCircleimageview_header() {
            return circleimageview_header;
        }

        public TextView getTv_user_name() {
            return tv_user_name;
        }

        public TextView getTv_title_content() {
            return tv_title_content;
        }
    }


}
