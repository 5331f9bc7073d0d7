/*
 * Builds a bottom share menu whose visible rows and posted events depend on an integer type fixed
 * at construction; types 0 to 4 are handled. Share taps post an EventMessage, or a ShareMessage
 * for type 4, with a numeric code picked by button and type, and then close the menu. The
 * not-interested, report and playback-feedback rows first require a logged-in user. Not-interested
 * also sends a dislike request, report opens a report screen, and feedback opens a second popup.
 * authorId and publishId can be set directly or through setRecommendBean, and they must be set
 * before the popup is created.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.report.SelectReportTypeActivity;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.event.ShareMessage;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享菜单弹窗，包含微信分享，朋友圈，微博分享
 */
public class SharePopupView extends BottomPopupView implements View.OnClickListener {

  /**
   * Set once in the constructor; it drives both row visibility in hideViewByType and the event
   * codes chosen in onClick.
   */
  private final int type;
  private String authorId;
  private String publishId;
  private VideoRecommendBean recommendBean;

  public void setAuthorId(String authorId) {
    this.authorId = authorId;
  }

  public void setPublishId(String publishId) {
    this.publishId = publishId;
  }

  /**
   * Also copies the bean's author and publish ids; a null bean leaves any ids set earlier
   * unchanged.
   */
  public void setRecommendBean(VideoRecommendBean recommendBean) {
    this.recommendBean = recommendBean;
    if (recommendBean != null) {
      setAuthorId(recommendBean.getAuthorId());
      setPublishId(recommendBean.getVideoPublishId());
    }
  }


  @Override
  protected void onCreate() {
    super.onCreate();
    initUi();
    // Reads authorId, so setAuthorId or setRecommendBean has to be called before the popup is
    // shown; otherwise the author check uses whatever authorId holds at that moment.
    hideViewByType();

  }


  public SharePopupView(@NonNull Context context, int type) {
    super(context);
    this.type = type;

  }

  /**
   * 初始化界面
   */
  private void initUi() {
    TextView tvShareWx = findViewById(R.id.tv_share_wx);
    TextView tvShareWxFriends = findViewById(R.id.tv_share_wx_friends);
    TextView tvShareWb = findViewById(R.id.tv_share_wb);
    TextView tvShareUninterested = findViewById(R.id.tv_share_uninterested);
    TextView tvShareReport = findViewById(R.id.tv_share_report);
    TextView tvSharePlayFeedback = findViewById(R.id.tv_share_play_feedbook);
    TextView btnCancel = findViewById(R.id.btn_cancel);
    //注册监听
    tvShareWx.setOnClickListener(this);
    tvShareWxFriends.setOnClickListener(this);
    tvShareWb.setOnClickListener(this);
    tvShareUninterested.setOnClickListener(this);
    tvShareReport.setOnClickListener(this);
    tvSharePlayFeedback.setOnClickListener(this);
    btnCancel.setOnClickListener(this);

  }

  /**
   * 根据类型，控制不同view显示隐藏
   */
  private void hideViewByType() {
    Group allGroup = findViewById(R.id.groupAllView);
    Group twoGroup = findViewById(R.id.groupTwoView);
    Group oneGroup = findViewById(R.id.groupOneView);
    // Types 1 and 4 take the feedback branch, and types 3 and 4 count as the video-bar case. Type
    // 1 viewed by someone other than the author shows allGroup and twoGroup and hides oneGroup.
    // Type 3 shows allGroup and oneGroup and hides twoGroup. Type 4 hides all three groups.
    boolean hasPalyFeedback = type == 1 || type == 4;
    boolean isAuthor = UserUtil.isSameAccount(authorId);
    boolean isShowVideoBar = type == 3 || type == 4;
    if (hasPalyFeedback) {
      //作者本人
      if (!isAuthor && !isShowVideoBar) {
        allGroup.setVisibility(View.VISIBLE);
        twoGroup.setVisibility(View.VISIBLE);
      } else {
        allGroup.setVisibility(View.GONE);
        twoGroup.setVisibility(View.GONE);
      }
      oneGroup.setVisibility(View.GONE);

    } else {
      allGroup.setVisibility(View.VISIBLE);
      // twoGroup appears only for a viewer who is not the author and whose type is neither 3 nor
      // 4.
      if (!isAuthor && !isShowVideoBar) {
        twoGroup.setVisibility(View.VISIBLE);
      } else {
        twoGroup.setVisibility(View.GONE);
      }
      oneGroup.setVisibility(View.VISIBLE);

    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_share_wx;
  }


  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected void onDismiss() {

  }

  @Override
  protected int getMaxHeight() {
    return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_share_wx:
        // A type outside 0 to 4 posts nothing here, but the menu still closes.
        if (type == 0) {
          EventBus.getDefault().post(new EventMessage(125, recommendBean));
        } else if (type == 1) {
          EventBus.getDefault().post(new EventMessage(124));
        } else if (type == 2) {
          EventBus.getDefault().post(new EventMessage(126));
        } else if (type == 3) {
          EventBus.getDefault().post(new EventMessage(175, recommendBean));
        } else if (type == 4) {
          // Type 4 posts a ShareMessage rather than an EventMessage, so its subscriber must listen
          // for that class.
          EventBus.getDefault().post(new ShareMessage(178));
        }
        dismiss();
        break;
      case R.id.tv_share_wx_friends:
        if (type == 0) {
          EventBus.getDefault().post(new EventMessage(143, recommendBean));
        } else if (type == 1) {
          EventBus.getDefault().post(new EventMessage(140));
        } else if (type == 2) {
          EventBus.getDefault().post(new EventMessage(173));
        } else if (type == 3) {
          EventBus.getDefault().post(new EventMessage(176, recommendBean));
        } else if (type == 4) {
          EventBus.getDefault().post(new ShareMessage(179));
        }
        dismiss();
        break;
      case R.id.tv_share_wb:
        // Types 0 and 3 both post code 142 with the recommend bean attached.
        if (type == 0 || type == 3) {
          EventBus.getDefault().post(new EventMessage(142, recommendBean));
        } else if (type == 1) {
          EventBus.getDefault().post(new EventMessage(141));
        } else if (type == 2) {
          EventBus.getDefault().post(new EventMessage(174));
        } else if (type == 4) {
          EventBus.getDefault().post(new ShareMessage(180));
        }
        dismiss();
        break;
      case R.id.tv_share_uninterested: {
        // When checkLoginApp returns true, the handler returns before dismiss and the menu stays
        // open; the same guard comes before the report and feedback rows.
        if (UserUtil.checkLoginApp(getContext(), 3, 10)) {
          return;
        }

        // The toast and dismiss happen without waiting for the dislike request, and the request's
        // result is ignored.
        ToastUtil.showCustomDurationToast("操作成功,将减少此内容推荐", 1000);
        addDisLike();
        dismiss();
        // Types 3 and 4 post no follow-up event, and addDisLike sends nothing for them either.
        if (type == 0) {
          EventBus.getDefault().post(new EventMessage(187));
        } else if (type == 1) {
          EventBus.getDefault().post(new EventMessage(188));
        } else if (type == 2)
          EventBus.getDefault().post(new EventMessage(190));
      }
      break;

      case R.id.tv_share_report: {
        if (UserUtil.checkLoginApp(getContext(), 3, 10)) {
          return;
        }
        openReportActivity();
        dismiss();
      }
      break;

      case R.id.tv_share_play_feedbook: {
        if (UserUtil.checkLoginApp(getContext(), 3, 10)) {
          return;
        }

        showPalyFeedbackPop();
        dismiss();
      }
      break;
      case R.id.btn_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * 跳转举报页面
   */
  private void openReportActivity() {
    // Forwards type and publishId unchanged to the report screen.
    SelectReportTypeActivity.openReportActivity(getContext(), type, publishId);
  }

  /**
   * 添加不喜欢
   */
  private void addDisLike() {
    try {
      HashMap<String, String> map = new HashMap<>(10);
      // Types 0 and 2 go to VideoApi keyed by videoPublishId, and type 1 goes to PictureApi keyed
      // by picturePublishId; any other type sends no request.
      switch (type) {
        case 0:
        case 2:
          map.put("videoPublishId", publishId);
          OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addDisLike(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String iResult) {

            }
          });
          break;

        case 1:
          map.put("picturePublishId", publishId);
          OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addDisLike(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String iResult) {

            }

          });
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      MyLog.e("myron", e);
    }
  }


  /**
   * 视频播放反馈弹窗
   */
  private void showPalyFeedbackPop() {
    // The feedback popup takes 70% of the screen height (1400 pixels on a 2000-pixel screen). It
    // cannot be dragged, does not move up for the keyboard, and is destroyed when dismissed.
    new XPopup.Builder(getContext())
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .popupHeight((int) (XPopupUtils.getScreenHeight(getContext()) * .70f))
            .isDestroyOnDismiss(true)
            .asCustom(new ViedoPlayFeedbackPopupView(getContext(), publishId))
            .show();
  }


}
