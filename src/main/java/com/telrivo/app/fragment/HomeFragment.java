/*
 * Hosts a list video player and feeds it pages of recommended videos. On lazy load it first
 * fetches short-lived playback credentials, hands them to the player view, and only then requests
 * the first page. Later EventBus messages, delivered on the main thread, drive refresh, load-more,
 * sharing and PK updates, all sharing the currentPage and pageSize fields. PK messages received as
 * socket text are parsed here and routed to the player view. Share actions open a third-party
 * platform and report the share to the server.
 */
package com.telrivo.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.player.source.VidSts;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.PkDataRespBean;
import com.telrivo.app.bean.ShareBean;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoRecommendVos;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.help.GestureControl;
import com.telrivo.app.help.WsManager;
import com.telrivo.app.listener.GestureListener;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.BaseResponse;
import com.telrivo.app.utils.HomeViedoClickUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ShareUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.ButtonView;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends NewLazyFragment {
    @BindView(R.id.list_player_view)
    AliyunListPlayerView mListPlayerView;

    /**
     * Set in onAttach and used by showShare to check whether the target client app is installed.
     */
    private Activity activity;
    /**
     * 1-based page index sent with every recommendation request; it is advanced before each
     * refresh or load-more and can be reset to 1 by changePage.
     */
    private int currentPage = 1;
    /**
     * Used both as the request page size and as the divisor in changePage, so the two must stay
     * the same value.
     */
    private int pageSize = 20;
    /**
     * Hint overlay that starts hidden; only event 182 shows it, and the OK button or a wide
     * horizontal swipe hides it.
     */
    @BindView(R.id.rl_show_tip)
    RelativeLayout rl_show_tip;
    @BindView(R.id.tv_hint_ok)
    ButtonView tv_hint_ok;

    /**
     * Exposes the bound player view to callers outside this fragment; it is null before binding
     * and after unbind.
     */
    public AliyunListPlayerView getmListPlayerView() {
        return mListPlayerView;
    }

    @Override
    protected void initEvent() {
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; any other Context throws ClassCastException
        // here.
        activity = (Activity) context;
    }


    private void initListener() {
        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);

        tv_hint_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                rl_show_tip.setVisibility(View.GONE);
            }
        });
        rl_show_tip.setVisibility(View.GONE);

        createGestureControl();
    }

    private void createGestureControl() {
        // The gesture detector is given the tip layout, so only swipes that it reports close the
        // hint.
        GestureControl control = new GestureControl(getContext(), rl_show_tip);
        control.setOnGestureControlListener(new GestureListener() {

            private float distanceX;

            @Override
            public void onHorizontalDistance(float downX, float moveX) {
                // Keeps only the latest absolute horizontal offset, for example down 300 and move
                // 240 give 60, which passes the check at gesture end.
                distanceX = Math.abs(downX - moveX);
            }

            @Override
            public void onGestureEnd() {
                if (distanceX > 50) {
                    // 横向滑动超过阈值时隐藏提示
                    rl_show_tip.setVisibility(View.GONE);
                }
            }

            // The remaining callbacks are no-ops; only horizontal distance affects the tip.
            @Override
            public void onLeftVerticalDistance(float downY, float moveY) {

            }

            @Override
            public void onRightVerticalDistance(float downY, float moveY) {

            }

            @Override
            public void onDoubleTap() {

            }

            @Override
            public void onSingleTap() {

            }
        });

    }


    @Override
    public void loadData() {
        // Type 2 marks the initial load, the only case that shows the progress dialog and falls
        // back to the empty view on failure.
        getAliyunSts(2);
    }


    /**
     * The type is passed through unchanged to getIndexVideoRecommendData, so the credential step
     * and the page request share one meaning of it.
     */
    public void getAliyunSts(final int type) {
        try {
            if (type == 2) {
                showProgressDialog();
            }
            OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getAuthSts("android"), new RespSuccessCallBack<UploadSTSBean>() {
                @Override
                protected void onCallSuccess(UploadSTSBean uploadSTSBean) {
                    // A null body does nothing, so no page is requested.
                    if (uploadSTSBean != null) {
                        hideNoNetworkView();
                        VidSts vidSts = new VidSts();
                        vidSts.setAccessKeyId(uploadSTSBean.getAccessKeyId());
                        vidSts.setSecurityToken(uploadSTSBean.getSecurityToken());
                        vidSts.setAccessKeySecret(uploadSTSBean.getAccessKeySecret());
                        // Credentials are set on the player before any list data exists, which is
                        // why the page request is chained inside this success callback.
                        mListPlayerView.setStsInfo(vidSts);
                        getIndexVideoRecommendData(type);
                    }
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    hideNoNetworkView();
                    // On a failed credential call the dialog is hidden only for the initial load,
                    // matching where it was shown.
                    if (type == 2) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    // A network error shows the no-network view instead of hiding it as the other
                    // two outcomes do.
                    showNoNetworkView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * 视频推荐
     *
     * @param type 0, 下拉刷新  1 上拉 加载  2 initialization
     */

    private void getIndexVideoRecommendData(final int type) {
        try {
            VideoApi api = OkHttpUtils.createApi(VideoApi.class);
            // Requests page currentPage of pageSize items; currentPage has already been advanced
            // by onRefresh or onLoadMore for types 0 and 1.
            OkHttpUtils.request(api.queryIndexVideoRecommendData(currentPage, pageSize), new RespSuccessCallBack<VideoRecommendVos>() {
                @Override
                protected void onCallSuccess(VideoRecommendVos videoRecommendVos) {
                    List<VideoRecommendBean> resultList = null;
                    if (videoRecommendVos != null) {
                        resultList = videoRecommendVos.getIndexVos();
                        // Types 0 and 2 replace the whole list, while type 1 appends to it.
                        if (type == 0 ||
                                type == 2) {
                            mListPlayerView.setData(resultList);
                        } else {
                            mListPlayerView.addMoreData(resultList);
                        }
                        // Lets paging wrap back to 1 once the server reports no more items.
                        changePage(videoRecommendVos.getTotal(), resultList);
                    } else {
                        // A null body shows the empty view only on the initial load; refresh and
                        // load-more keep the list already shown.
                        if (type == 2) {
                            mListPlayerView.showEmptyView();
                        }
                    }
                    //停止刷新动画（下拉刷新）
                    if (type == 0) {
                        mListPlayerView.hideRefresh();
                    }
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    // The refresh animation is stopped for type 0 on success, failure and network
                    // error alike.
                    if (type == 0) {
                        mListPlayerView.hideRefresh();
                    }
                    if (type == 2) {
                        mListPlayerView.showEmptyView();
                    }
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    if (type == 0) {
                        mListPlayerView.hideRefresh();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Resets paging to 1 when the total is 0. Otherwise it resets only when the current page has
     * reached the computed count and this page came back empty. For example, total 45 gives 45/20 = 2
     * remainder 5, so the count is 4; total 40 gives 2 remainder 0, so the count is 3.
     */
    private void changePage(long total, List<VideoRecommendBean> resultList) {
        // A zero total resets paging whatever the returned list holds.
        if (total == 0) {
            currentPage = 1;
            return;
        }
        long remainder = total % pageSize;
        long pageCount = total / pageSize;
        pageCount += remainder == 0L ? 1 : 2;
        // With total 45 the count is 4, so an empty page 4 resets to 1, while an empty page 3
        // leaves currentPage at 3.
        if (currentPage >= pageCount && (resultList == null || resultList.isEmpty())) {
            currentPage = 1;
        }
    }

    /**
     * Dispatches on the event code; the same share helper serves three platforms, with share type
     * "0" or "2" depending on the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventMessage event) {
        if (event.getCode() == 125) {
            showShare(Wechat.NAME, event.getRecommendBean(), "0");
        } else if (event.getCode() == 143) {
            showShare(WechatMoments.NAME, event.getRecommendBean(), "0");
        } else if (event.getCode() == 142) {
            showShare(SinaWeibo.NAME, event.getRecommendBean(), "0");
        } else if (event.getCode() == 129) {
            mListPlayerView.queryTodayCount(mListPlayerView.getmCurrentPosition());
        } else if (event.getCode() == 154) {
            onRefresh();
        } else if (event.getCode() == 155) {
            onLoadMore();
        } else if (event.getCode() == 156) {
            mListPlayerView.sendDataToServer(event.getNumber());
        } else if (event.getCode() == 153) {
            parsePkWsData(event.getMessage());
        } else if (event.getCode() == 157) {
            queryPkVideoDetails(event.getMessage(), 1);
        } else if (event.getCode() == 161) {
            mListPlayerView.reConnectSocket();
        } else if (event.getCode() == 175) {
            showShare(Wechat.NAME, event.getRecommendBean(), "2");
        } else if (event.getCode() == 176) {
            showShare(WechatMoments.NAME, event.getRecommendBean(), "2");
        } else if (event.getCode() == 182) {
            rl_show_tip.setVisibility(View.VISIBLE);
        } else if (event.getCode() == 183) {
            hideProgressDialog();
        } else if (event.getCode() == 185) {
            onRefresh();
        } else if (event.getCode() == 187) {
            mListPlayerView.remove();
        } else if (event.getCode() == 193) {
            // The object is unboxed to boolean, so a null or non-Boolean payload throws here.
            boolean isLandscape = (boolean) event.getObject();
            if (isLandscape) {
                mListPlayerView.remove();
            }
            // Event 194 is posted after every 193, whether or not the player was removed.
            EventBus.getDefault().post(new EventMessage(194));
        }
    }

    /**
     * @param videoId 视频id
     * @param type    1切换 更多 pk信息  2增加数值 pk信息
     */
    public void queryPkVideoDetails(String videoId, final int type) {
        // PK lookups are skipped until the player list has data.
        if (mListPlayerView.getVideoListBean() == null || mListPlayerView.getVideoListBean().isEmpty()) {
            MyLog.d("myron", "addPkingVideo ...mVideoListBean is null");
            return;
        }
        showProgressDialog();
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).queryPkVideoDetails(videoId), new RespSuccessCallBack<List<VideoRecommendBean>>() {
            @Override
            protected void onCallSuccess(List<VideoRecommendBean> videoRecommendBean) {
                hideProgressDialog();
                // Only the first element of the returned list is used; an empty or null list just
                // closes the dialog.
                if (videoRecommendBean == null || videoRecommendBean.isEmpty()) return;
                VideoRecommendBean recommendBean = videoRecommendBean.get(0);
                if (recommendBean == null) return;
                // Type 1 swaps in the returned video and type 2 adds it; any other type only hides
                // the dialog.
                if (type == 1) {
                    mListPlayerView.exchangetMorePkVideo(recommendBean);
                } else if (type == 2) {
                    mListPlayerView.addPkingVideo(recommendBean);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideProgressDialog();
            }
        });
    }


    /**
     * 解析pk返回的websocket信息
     */
    private void parsePkWsData(String webSocketData) {
        try {
            JSONObject jsonObject = new JSONObject(webSocketData);
            // getInt and getString throw if a key is missing, so a message without "msg" is
            // dropped by the catch even when status is 200.
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("msg");
            if (status == 200) {
                // The anonymous TypeToken subclass keeps the full generic type, letting Gson build
                // a PkDataRespBean inside the BaseResponse.
                Type baseType = new TypeToken<BaseResponse<PkDataRespBean>>() {
                }.getType();
                BaseResponse<PkDataRespBean> response = new Gson().fromJson(webSocketData, baseType);
                PkDataRespBean pkDataRespBean = response.getData();
                if (pkDataRespBean != null) {
                    MyLog.d("myron", pkDataRespBean.toString());
                    mListPlayerView.addInitHotData(pkDataRespBean);
                }
            } else if (status == 723) {
                // Sets the auto-disconnect flag on the shared WsManager instance; no toast is
                // shown.
                WsManager.getInstance().setAutoDisConn(true);
            } else if (status == 706) {
                ToastUtil.shortCenterToast(msg);
            } else if (status == 201) {
                ToastUtil.shortCenterToast(msg);
            } else if (status == 208) {
                // Status 208 triggers the same server call as event 156 with the number 1.
                mListPlayerView.sendDataToServer(1);
            } else if (status == 401) {
                ToastUtil.shortCenterToast(msg);
            } else if (status == 504) {
                ToastUtil.shortCenterToast(msg);
            } else {
                // Any status not listed gets a generic retry toast rather than the server message.
                ToastUtil.shortCenterToast("请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showShare(String platformName, VideoRecommendBean videoRecommendBean, String type) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // When the client is missing the method returns before any server report or analytics
        // event.
        if (ShareUtils.isClientNotInstall(activity, platform, platformName)) {
            return;
        }
        // The server report is sent before the platform is invoked and does not wait for the share
        // outcome.
        addShare(videoRecommendBean);
        // Every HomeViedoClickUtils getter here gets the same two flags, so the id, name, title,
        // cover and record id all come from the same choice.
        UMEventUtils.shareVideoEvent(HomeViedoClickUtils.getVideoPublishId(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.isShowRightLayout()), platformName);
        ShareBean shareBean = new ShareBean();
        shareBean.setNickName(HomeViedoClickUtils.getPublishName(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.isShowRightLayout()));
        shareBean.setTitle(HomeViedoClickUtils.getPublishTitle(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.isShowRightLayout()));
        shareBean.setImgUrl(HomeViedoClickUtils.getVideoPublishCoverUrl(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.isShowRightLayout()));
        shareBean.setPublishUserId("");
        shareBean.setShareUrl(HomeViedoClickUtils.getPkRecordId(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.isShowRightLayout()), type);
        ShareUtils.shareToThirdSDK(platform, shareBean);
    }

    private void addShare(final VideoRecommendBean videoRecommendBean) {
        try {
            VideoApi api = OkHttpUtils.createApi(VideoApi.class);
            // Unlike showShare, this request picks its data using whether getCurrentScrollAllow
            // returns 1 rather than isShowRightLayout.
            OkHttpUtils.request(api.addShare(OkHttpUtils.getRequestBody(HomeViedoClickUtils.getLikeMap(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean), mListPlayerView.getCurrentScrollAllow() == 1))), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String s) {
                    try {
                        // On success the visible counter of the current holder is bumped and the
                        // cached share count is raised by one; any exception, such as from a
                        // missing holder, is only logged.
                        StatisticsNumberUtil.addHomeCommentTotalNum
                                (mListPlayerView.getViewHolder(mListPlayerView.getmCurrentPosition()).getTv_home_share());
                        VideoTotalNumBean videoTotalNumBean = HomeViedoClickUtils.getVideoTotalNumBean(videoRecommendBean, mListPlayerView.isNullPkData(videoRecommendBean),mListPlayerView.getCurrentScrollAllow() == 1);
                        videoTotalNumBean.setShareCount(videoTotalNumBean.getShareCount() + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog.e("myron", e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    private void onRefresh() {
        // Refresh also advances the page, then asks for type 0 so the list is replaced rather than
        // appended.
        currentPage = currentPage + 1;
        getIndexVideoRecommendData(0);
    }

    private void onLoadMore() {
        // Advances the page and asks for type 1, which appends the new items.
        currentPage = currentPage + 1;
        getIndexVideoRecommendData(1);
    }

    @Override
    public void onDestroyView() {
        MyLog.d("myron", "------ onDestroyView --mListPlayerView==null--" + (mListPlayerView == null));
        // The player is released before the base class tears the view down.
        mListPlayerView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber registered in initListener, so events stop only when the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MyLog.d("myron", "------ onHiddenChanged --hidden--" + hidden);
        // Passes the hidden state straight to the player, marking it as in the background while
        // the fragment is hidden.
        if (hidden) {
            mListPlayerView.setOnBackground(true);
        } else {
            mListPlayerView.setOnBackground(false);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the three ids bound in HomeFragment_ViewBinding.
        return R.layout.fragment_home;
    }
}
