/*
 * Shows a bottom sheet that loads a list of feedback reasons, lets the user pick one, and submits
 * it for a publish id. onCreate wires the views first, then the adapter, which receives the submit
 * button, then a LoadSir wrapper around the refresh layout, and finally starts the request. The
 * request's outcome picks the wrapper state through an integer convertor, and tapping the retry
 * view loads again. Submitting closes the sheet at once and sends the selected reason and its
 * typed text in the background.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;
import com.telrivo.app.adapter.ViedoFeedbackAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.VideoFeedbackBean;
import com.telrivo.app.bean.VideoFeedbackInfo;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.loadsir.EmptyCallback;
import com.telrivo.app.loadsir.ErrorCallback;
import com.telrivo.app.loadsir.LoadingCallback;
import com.telrivo.app.loadsir.NotNetworkCallback;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ViedoPlayFeedbackPopupView extends BottomPopupView implements BaseQuickAdapter.OnItemChildClickListener {

  private SmartRefreshLayout smartRefreshLayout;
  private RecyclerView recyclerView;
  private LoadService loadService;
  private ViedoFeedbackAdapter viedoFeedbackAdapter;
  private Button btnSumbit;

  private final String publishId;

  public ViedoPlayFeedbackPopupView(@NonNull Context context, String publishId) {
    super(context);
    this.publishId = publishId;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_video_play_feedbak_layout;
  }

  @Override
  protected void onCreate() {
    // initView must run first, because initAdapter passes btnSumbit to the adapter and initLoadSir
    // wraps smartRefreshLayout, and both are null until initView sets them.
    initView();
    initAdapter();
    initLoadSir();
    initData();
  }

  private void initAdapter() {
    viedoFeedbackAdapter = new ViedoFeedbackAdapter(btnSumbit);
    viedoFeedbackAdapter.setOnItemChildClickListener(this);
    recyclerView.setAdapter(viedoFeedbackAdapter);
  }

  private void initLoadSir() {
    //初始化原来的布局
    loadService = LoadSir.getDefault().register(smartRefreshLayout, v -> reloadData(), (Convertor<Integer>) code -> {
      Class<? extends Callback> resultCode;
      switch (code) {
        case 0:
          resultCode = SuccessCallback.class;
          break;
        case 2:
          resultCode = EmptyCallback.class;
          break;
        //无网络状态
        case 3:
          resultCode = NotNetworkCallback.class;
          break;

        default:
          resultCode = ErrorCallback.class;
          break;
      }
      return resultCode;
    }).setCallBack(EmptyCallback.class, (context, view) -> setEmptyViewData(context, view));
    //初始化设置空局布的事件
  }

  private void initData() {
    // getReportList is called with 0; only the first element of the returned list is used, and its
    // contentList feeds the adapter.
    OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getReportList(0), new RespSuccessCallBack<List<VideoFeedbackBean>>() {
      @Override
      protected void onCallSuccess(List<VideoFeedbackBean> iResult) {
        // A null or empty response, or a first item with no contents, ends in the empty state
        // (code 2).
        VideoFeedbackBean data = iResult != null && !iResult.isEmpty() ? iResult.get(0) : null;
        if (data != null) {
          List<VideoFeedbackInfo> contentList = data.getContentList();
          if (contentList != null && !contentList.isEmpty()) {
            loadService.showWithConvertor(0);
            viedoFeedbackAdapter.setNewData(contentList);
          } else {
            loadService.showWithConvertor(2);
          }
        } else {
          loadService.showWithConvertor(2);
        }
      }

      @Override
      public void onFail(String message) {
        super.onFail(message);
        loadService.showWithConvertor(1);
      }

      @Override
      public void onNetError() {
        super.onNetError();
        loadService.showWithConvertor(3);
      }
    });
  }

  private void setEmptyViewData(Context context, View view) {
    TextView tvEmptyContent = view.findViewById(R.id.tv_empty_content);
    tvEmptyContent.setText("你还没有数据");
  }

  private void reloadData() {
    //点击重新加载数据
    loadService.showCallback(LoadingCallback.class);
    initData();
  }

  private void initView() {
    smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
    recyclerView = findViewById(R.id.recyclerView);
    ImageView ivCommentaryColse = findViewById(R.id.iv_commentary_colse);
    ivCommentaryColse.setOnClickListener((v) -> {
      dismiss();
    });
    btnSumbit = findViewById(R.id.btn_sumbit);
    // Starts disabled; within this class the button is only handed to the adapter, so enabling it
    // is left to the adapter.
    btnSumbit.setEnabled(false);
    btnSumbit.setOnClickListener((v) -> {
      sumbitFeedback();
    });
  }

  /**
   * 提交反馈信息
   */
  private void sumbitFeedback() {
    // The toast and dismiss come before the request, and the response is ignored, so the user sees
    // the thank-you message whatever the server returns.
    ToastUtil.showCustomDurationToast("感谢您的反馈,我们会尽快查看", 1000);
    dismiss();

    HashMap<String, String> map = new HashMap<>(10);
    VideoFeedbackInfo feedbackInfo = viedoFeedbackAdapter.getSelectFeedbackInfo();
    // With no selection, both contentId and feedbackInfo are sent as empty strings.
    map.put("contentId", feedbackInfo == null ? "" : feedbackInfo.getContentId());
    map.put("feedbackInfo", feedbackInfo != null ? feedbackInfo.getInputContent() : "");
    map.put("publishId", publishId);
    OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addFeedback(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
      @Override
      protected void onCallSuccess(String iResult) {

      }
    });

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Passes a payload so the adapter can rebind only part of the row: "edit_vd_title" when the
    // text box itself was tapped, and "selected" for any other child.
    if (view.getId() == R.id.edit_content) {
      //编辑状态有变化
      adapter.notifyItemChanged(position, "edit_vd_title");
    } else {
      //整个item修改了状态
      adapter.notifyItemChanged(position, "selected");
    }
  }
}
