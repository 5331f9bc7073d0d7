/*
 * Shows the user's published videos as a paged two-column grid and returns the one they pick,
 * either tapped or drawn at random, by posting a ShareMessage with code 152 on EventBus and
 * finishing. initData builds the adapter and refresh helper first, then requests page 1;
 * pull-to-refresh resets pageNum to 1 and load-more increments it before calling the same request
 * method. Each callback hands the page's outcome to SmartRefreshHelper and sets whether the
 * random-pick control is usable. A third control opens RecordeVideoActivity instead.
 */
package com.telrivo.app.activity.pk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.RecordeVideoActivity;
import com.telrivo.app.adapter.SelectMatchVideoAdapter;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.SelectViedoDetailBean;
import com.telrivo.app.bean.event.ShareMessage;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/***
 * 选择视频
 *
 */
public class SelectVideoMatchingActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.tv_random_select)
  TextView tv_random_select;

  /**
   * Holds every page loaded so far; the random pick draws from its items.
   */
  private SelectMatchVideoAdapter selectMatchVideoAdapter;
  /**
   * Shared by all request callbacks, so it must exist before the first request; initData creates
   * it before calling getPagePublishList.
   */
  private SmartRefreshHelper smartRefreshHelper;

  /**
   * One-based page sent with each request; raised before a load-more request and lowered again if
   * that request fails.
   */
  private int pageNum = 1;
  /**
   * Sent to the API and to the helper alongside each page's data.
   */
  private int pageSize = 10;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_video_matching;
  }

  @Override
  protected void setStatusBar() {
    setStatusBar(this, ContextCompat.getColor(this, R.color.color_1D1D1D));
    setNavigationBarColor(ContextCompat.getColor(this, R.color.color_1D1D1D));
  }

  @Override
  protected void initData() {
    initAdapter();
    showLoading();
    getPagePublishList();
  }

  private void initAdapter() {
    try {
      selectMatchVideoAdapter = new SelectMatchVideoAdapter();
      // The 14dp side padding plus 7dp spacing between the two columns sets the grid's gutters.
      recyclerView.setPadding(WindowUtil.dip2px(this, 14), 0, WindowUtil.dip2px(this, 14), 0);
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
              ScreenUtils.dip2px(this, 7), false));
      recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
      recyclerView.setAdapter(selectMatchVideoAdapter);
      selectMatchVideoAdapter.setOnItemClickListener(this);
      refreshLayout.setEnableRefresh(true);
      refreshLayout.setEnableLoadMore(true);
      refreshLayout.setOnRefreshLoadMoreListener(this);
      smartRefreshHelper = new SmartRefreshHelper(refreshLayout, recyclerView, selectMatchVideoAdapter);
      smartRefreshHelper.setEmptyViewData(0, "当前赛季暂未发布视频，请重新拍摄",
              R.color.color_1D1D1D, R.color.color_white_50, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void getPagePublishList() {
    OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).
            queryActivityVideos(pageNum, pageSize), new RespSuccessCallBack<CommonInnerRespone<SelectViedoDetailBean>>() {
      @Override
      protected void onCallSuccess(CommonInnerRespone<SelectViedoDetailBean> respone) {
        hideLoading();
        // The random button is enabled when the page just fetched had items, or when an empty
        // later page follows pages that already loaded items. The helper receives the data even
        // when it is null or empty.
        if (null != respone) {
          if (null != respone.getData() && !respone.getData().isEmpty()) {
            updateUI(true);
          } else {
            updateUI(pageNum > 1 && !selectMatchVideoAdapter.getData().isEmpty());
          }
          smartRefreshHelper.successLoadData(pageNum, pageSize, respone.getData());
        } else {
          updateUI(false);
          onFail("");
        }
      }

      @Override
      public void onFail(String msg) {
        super.onFail(msg);
        hideLoading();
        // Only a first-page failure disables random pick, because on later pages the earlier
        // pages' items are still shown.
        if (pageNum == 1) {
          updateUI(false);
        }
        // The helper receives the failed page number before the rollback. For example, if page 3
        // fails, the helper gets 3, pageNum returns to 2, and the next load-more asks for page 3
        // again.
        smartRefreshHelper.loadDataFail(pageNum);
        if (pageNum > 1) {
          --pageNum;
        }
      }

      @Override
      public void onCallSuccessBy201(String msg) {
        super.onCallSuccessBy201(msg);
        hideLoading();
        updateUI(false);
        smartRefreshHelper.loadDataFail(pageNum);
      }

      @Override
      public void onNetError() {
        // Network errors take the same path as failures, including the page rollback.
        super.onNetError();
        onFail("");
      }
    });
  }

  /**
   * The enabled flag set here also guards the random-pick click below.
   */
  private void updateUI(boolean isUse) {
    tv_random_select.setEnabled(isUse);
    if (isUse) {
      tv_random_select.setTextColor(ContextCompat.getColor(this, R.color.alivc_common_bg_white));
    } else {
      tv_random_select.setTextColor(ContextCompat.getColor(this, R.color.color_white_50));
    }
  }

  @OnClick({R.id.iv_go_back, R.id.rl_random_select,
          R.id.rl_again_camera
  })
  public void onViewClick(View view){
    try {
      // The clicked view is handed to UMEventUtils before the action is dispatched by ID.
      UMEventUtils.clickCommonEvent(view);
      switch (view.getId()) {
        case R.id.iv_go_back:
          finish();
          break;
        case R.id.rl_again_camera:
          Bundle bundle = new Bundle();
          // The record screen opens with isShowSingle set to true, and this screen stays open
          // under it.
          bundle.putBoolean("isShowSingle", true);
          openActivity(RecordeVideoActivity.class, bundle);
          break;
        case R.id.rl_random_select:
          // The click arrives on the rl_random_select container, and disabling the text view does
          // not block that click, so the flag is checked here.
          if (!tv_random_select.isEnabled()) {
            return;
          }
          Random rand = new Random();
          // Picks an index from 0 up to but not including the item count; with 20 loaded items it
          // is 0 to 19. A count of zero makes nextInt throw, and the catch below swallows that.
          int index = rand.nextInt(selectMatchVideoAdapter.getItemCount());
          SelectViedoDetailBean selectViedoDetailBean = selectMatchVideoAdapter.getItem(index);
          // The flag tells the receiver of the event that this video was picked at random;
          // onItemClick sets it to false.
          selectViedoDetailBean.setRandomSelected(true);
          EventBus.getDefault()
                  .post(new ShareMessage(152, selectViedoDetailBean));
          finish();
          break;

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter's item at the tapped position is posted directly and marked as not randomly
    // chosen.
    SelectViedoDetailBean selectViedoDetailBean = (SelectViedoDetailBean) adapter.getItem(position);
    selectViedoDetailBean.setRandomSelected(false);
    EventBus.getDefault()
            .post(new ShareMessage(152, selectViedoDetailBean));
    finish();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Page is raised first so the request asks for the next page; onFail lowers it again on
    // failure.
    pageNum++;
    getPagePublishList();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Reset to 1 so the helper treats the result as a fresh first page.
    pageNum = 1;
    getPagePublishList();
  }
}
