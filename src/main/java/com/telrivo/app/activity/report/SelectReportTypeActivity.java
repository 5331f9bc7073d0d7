/*
 * Shows the report reasons for one kind of report target and opens AddReportContentActivity for
 * the chosen reason. openReportActivity passes a type code and a target id. setHeaderTitle turns
 * the code into the header title and the reportType used to fetch the reason list. getNetData
 * loads groups of reasons, and addViewToRoot builds a heading plus one white row per reason, while
 * loadService shows the loading, empty or error states. Tapping a row reads the reason stored in
 * its tag and forwards it with the id, the title and a second code from getReportType.
 */
package com.telrivo.app.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.telrivo.app.R;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.VideoFeedbackBean;
import com.telrivo.app.bean.VideoFeedbackInfo;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.loadsir.LoadingCallback;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.WindowUtil;
import com.telrivo.app.weight.HeaderView;

import java.util.List;

public class SelectReportTypeActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private int from;
    private String id;
    private int reportType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_report_type;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        setHeaderTitle();
        initLoadSir(nestedScrollView);
        getNetData();
    }

    /**
     * Maps the type code to a title and a list code: 0, 1 and 2 map to 1 with the content title; 6
     * maps to 2 with the user title; 5, 7 and 8 map to 3 with the comment title. Any other code
     * maps to 0 with the content title. Without extras, from and reportType stay 0 and id stays
     * null.
     */
    private void setHeaderTitle() {
        Bundle extras = getIntent().getExtras();
        int titleId = R.string.tv_content_report;
        if (null != extras) {
          from =   extras.getInt("type", -1);
          id =   extras.getString("id");
          switch (from){
              case 0:
              case 1:
              case 2:
                  reportType=1;
                  break;
              case 6:
                  titleId = R.string.tv_user_report;
                  reportType=2;
                  break;
              case 5:
              case 7:
              case 8:
                  titleId = R.string.tv_comment_report;
                  reportType=3;
                  break;
              default:
                  reportType=0;
                  break;
          }
        }
        initHeadView(headerView, getString(titleId));
    }

    /**
     * Shows the loading state again before refetching with the same reportType.
     */
    @Override
    public void reloadData() {
        loadService.showCallback(LoadingCallback.class);
        getNetData();
    }

    private void getNetData() {
        // A null or empty list passes 2 to showWithConvertor, data passes 0, a failure passes 1
        // and a network error passes 3.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getReportList(reportType), new RespSuccessCallBack<List<VideoFeedbackBean>>() {
            @Override
            protected void onCallSuccess(List<VideoFeedbackBean> data) {
                if (null==data||data.isEmpty()){
                    loadService.showWithConvertor(2);
                }else {
                    loadService.showWithConvertor(0);
                    addViewToRoot(data);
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

    /**
     * Appends, for each group, a heading and then its reason rows. Spacers go only between groups,
     * so 3 groups get 2 spacers and nothing trails the last one.
     */
    private void addViewToRoot(List<VideoFeedbackBean> data) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            VideoFeedbackBean bean = data.get(i);
            String type = bean.getContentType();
            layoutRoot.addView(createTypeView(type));
            List<VideoFeedbackInfo> contentList = bean.getContentList();
            for (VideoFeedbackInfo info : contentList) {
                layoutRoot.addView(createItemLayouy(info));
            }
            if (i < size-1){
                layoutRoot.addView(createLineView());
            }
        }
    }

    /**
     * Empty 12dp view that separates groups.
     */
    private View createLineView() {
        View lineView = new View(this);
        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtil.dip2px(this, 12));
        lineView.setLayoutParams(paramsView);
        return lineView;
    }

    /**
     * 48dp white row with the reason name at the start and an arrow at the end, each 14dp from its
     * edge. The reason object is stored as the row's tag, which jumpAddReportDescActivity reads
     * back.
     */
    private View createItemLayouy(VideoFeedbackInfo info) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtil.dip2px(this, 48));
        relativeLayout.setLayoutParams(layoutPrams);
        relativeLayout.setBackgroundColor(Color.WHITE);
        View contentView = createContentView(info.getContentName());
        relativeLayout.addView(contentView);
        View imageView = createImageView();
        relativeLayout.addView(imageView);
        relativeLayout.setTag(info);
        relativeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                jumpAddReportDescActivity(view);
            }
        });
        return relativeLayout;
    }

    private void jumpAddReportDescActivity(View view) {
        VideoFeedbackInfo tag = (VideoFeedbackInfo) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("contentId", tag.getContentId());
        bundle.putString("contentName", tag.getContentName());
        // The next screen reuses the header text already on this screen.
        bundle.putString("titleName",headerView.getTitleText());
        // Uses getReportType, not the reportType field, and the two can differ: from 1 fetches the
        // list with 1 but sends 2, and from 7 fetches with 3 but sends 4.
        bundle.putInt("reportType",getReportType());
        bundle.putInt("from",from);
        openActivity(AddReportContentActivity.class,bundle);
    }

    /**
     * Maps 0 and 2 to 1, 1 to 2, 5 and 8 to 3, and 7 to 4; 6 and every other code give 0.
     */
    private int getReportType() {
        switch (from){
            case 0:
            case 2:
                return 1;
            case 1:
                return 2;
            case 8:
            case 5:
                return 3;
            case 7:
                return 4;
            case 6:
            default:return 0;
        }
    }

    /**
     * Group heading: grey 12sp text, vertically centred in a 38dp white strip with 14dp start
     * padding.
     */
    private View createTypeView(String type) {
        TextView tvTypeView = new TextView(this);
        tvTypeView.setText(type);
        tvTypeView.setGravity(Gravity.CENTER_VERTICAL);
        tvTypeView.setTextColor(ContextCompat.getColor(this,R.color.color_777777));
        tvTypeView.setTextSize(12);
        tvTypeView.setBackgroundColor(Color.WHITE);
        tvTypeView.setPadding(WindowUtil.dip2px(this, 14), 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtil.dip2px(this, 38));
        tvTypeView.setLayoutParams(layoutParams);
        return tvTypeView;
    }

    private View createContentView(String content) {
        TextView tvContent = new TextView(this);
        tvContent.setText(content);
        tvContent.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        tvContent.setTextSize(14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams.leftMargin = WindowUtil.dip2px(this, 14);
        tvContent.setLayoutParams(layoutParams);
        return tvContent;
    }

    private View createImageView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_right_arrow);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.rightMargin = WindowUtil.dip2px(this, 14);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Entry point for this screen; the type and id given here are what setHeaderTitle reads back
     * as extras.
     */
    public static void openReportActivity(Context context,int type,String id) {
        Intent intent = new Intent(context, SelectReportTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
