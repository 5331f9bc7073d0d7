/*
 * Shows a pet leaderboard for one activity: a podium of the top three with their prizes, the
 * current entry's rank and count, and a paged list of further entries. newInstance packs the
 * activity id and board type into the arguments, initView reads them back and builds the list
 * adapter, and loadData sends two independent requests, one for the podium and one for the current
 * page. The cat, dog and other tabs, shown only when the fragment starts with type 1, change
 * topType, restyle the tabs and reload from page one. pageNum is shared by the first load, tab
 * switches and load-more, and is rolled back when a page fails.
 */
package com.telrivo.app.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.adapter.PkChartsAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.ChartsThreeTopBean;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.ConcreteTopBean;
import com.telrivo.app.bean.PrizeDetailBean;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.UMEventUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements OnLoadMoreListener so the refresh layout's load-more gesture drives paging;
 * pull-to-refresh is switched off in initEvent, so there is no other way to re-request page one.
 */
public class PetFragment extends NewLazyFragment implements OnLoadMoreListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_cat)
    TextView tv_cat;
    @BindView(R.id.tv_dog)
    TextView tv_dog;
    @BindView(R.id.tv_other)
    TextView tv_other;

    @BindView(R.id.iv_header_one)
    CircleImageView iv_header_one;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_bottom_number_one)
    TextView tv_bottom_number_one;

    @BindView(R.id.iv_header_two)
    CircleImageView iv_header_two;
    @BindView(R.id.tv_name_two)
    TextView tv_name_two;
    @BindView(R.id.tv_bottom_number_two)
    TextView tv_bottom_number_two;

    @BindView(R.id.iv_header_three)
    CircleImageView iv_header_three;
    @BindView(R.id.tv_name_three)
    TextView tv_name_three;
    @BindView(R.id.tv_bottom_number_three)
    TextView tv_bottom_number_three;

    @BindView(R.id.tv_prize_one)
    TextView tv_prize_one;
    @BindView(R.id.tv_prize_two)
    TextView tv_prize_two;
    @BindView(R.id.tv_prize_three)
    TextView tv_prize_three;

    @BindView(R.id.iv_prize_one)
    CircleImageView iv_prize_one;
    @BindView(R.id.iv_prize_two)
    CircleImageView iv_prize_two;
    @BindView(R.id.iv_prize_three)
    CircleImageView iv_prize_three;

    @BindView(R.id.tv_current_chart)
    TextView tv_current_chart;//当前第n名
    @BindView(R.id.tv_bottom_right)
    TextView tv_bottom_right;//当前连胜
    @BindView(R.id.tv_current_hot_number)
    TextView tv_current_hot_number;//连胜个数
    @BindView(R.id.iv_current_header)
    CircleImageView iv_current_header;


    private PkChartsAdapter pkChartsAdapter;
    /**
     * Board type sent with both requests; the tabs overwrite it, and setTopData also reads it,
     * where a value of 4 switches the podium to win-streak counts with the medal icon.
     */
    private int topType;
    private String activityId;
    private SmartRefreshHelper smartRefreshHelper;
    /**
     * Page index starting at 1; onLoadMore raises it before requesting, and a failed page lowers
     * it again, never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * currentTop is the index of the rl_top child now styled as selected, selectedTop the index
     * just clicked; both start at 0, so the first child counts as selected before any click.
     */
    private int currentTop = 0;//用于修改右上角button背景
    private int selectedTop = 0;

    /**
     * Only this factory sets the arguments that initView reads, so the fragment should be created
     * through it.
     */
    public static PetFragment newInstance(String activityId, int type) {
        Bundle args = new Bundle();
        args.putInt("topType", type);
        args.putString("activityId", activityId);
        PetFragment fragment = new PetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Needs the Bundle from newInstance; the fallbacks are an empty id and type 0, and type 0
        // hides the tab row.
        Bundle arguments = getArguments();
        activityId = arguments.getString("activityId", "");
        //1 猫 2 狗 3 其他
        topType = arguments.getInt("topType", 0);
        if (topType == 1) {
            rl_top.setVisibility(View.VISIBLE);
        } else {
            rl_top.setVisibility(View.GONE);
        }
        initAdapter();
    }

    /**
     * The adapter gets the same topType as the requests so its rows can match the board shown.
     */
    private void initAdapter() {
        pkChartsAdapter = new PkChartsAdapter(R.layout.item_pk_charts_layout);
        pkChartsAdapter.setTopType(topType);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(pkChartsAdapter);
        // Page results and failures reach the list only through successLoadData and loadDataFail
        // on this helper, which also gets the empty-state image and text.
        smartRefreshHelper = new SmartRefreshHelper(smartRefreshLayout, recyclerview, pkChartsAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_empty_msg_push_error, "你还没有排行数据~");
    }

    @Override
    protected void initEvent() {
        // Only loading more is enabled; a fresh first page comes from a tab switch instead.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }
    @OnClick({R.id.tv_cat, R.id.tv_dog, R.id.tv_other})
    public void onViewClick(View v) {
        // A fast repeat click is dropped before topType changes, so the type and the highlighted
        // tab stay in step.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Each tab sets both the request type and its child index in rl_top; the indexes 0, 1, 2
        // must match the order of the tabs inside that layout.
        switch (v.getId()) {
            case R.id.tv_cat:
                topType = 1;
                selectedTop = 0;
                break;
            case R.id.tv_dog:
                topType = 2;
                selectedTop = 1;
                break;
            case R.id.tv_other:
                topType = 3;
                selectedTop = 2;
                break;
        }
        // The click is reported before the tab check, so a click on the tab that is already
        // selected is still reported.
        UMEventUtils.clickCommonEvent(v);
        changeTextViewbg();
    }

    /**
     * Reloads only when the selection changes. Example: with currentTop 0 and the dog tab clicked,
     * selectedTop is 1, child 1 gets the white shape and white text, child 0 loses its background
     * and turns to half white, currentTop becomes 1, and both requests run again from page 1 with
     * topType 2.
     */
    private void changeTextViewbg() {
        if (currentTop != selectedTop) {
            TextView textViewSelect = (TextView) rl_top.getChildAt(selectedTop);
            textViewSelect.setBackgroundResource(R.drawable.shape_white_40);
            textViewSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_white));
            TextView textViewCurr = (TextView) rl_top.getChildAt(currentTop);
            textViewCurr.setBackground(null);
            textViewCurr.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white_50));
            currentTop = selectedTop;
            // Resetting to page 1 makes the helper treat the next result as a new first page, not
            // as more rows for the old tab.
            pageNum = 1;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        findActivityTop3();
        pageActivityTops();
    }

    private void pageActivityTops() {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class)
                .pageActivityTops(activityId, topType, pageNum, pageSize), new RespSuccessCallBack<CommonInnerRespone<ConcreteTopBean>>() {
            @Override
            protected void onCallSuccess(CommonInnerRespone<ConcreteTopBean> usersBeanCommonInnerRespone) {
                // The progress dialog is opened by the podium request, but either request's
                // callback may close it first.
                hideProgressDialog();

                // A null response is handled like a failure, so the page rollback in onFail also
                // covers it.
                if (usersBeanCommonInnerRespone != null) {
                    smartRefreshHelper.successLoadData(pageNum, pageSize, usersBeanCommonInnerRespone.getData());
                } else {
                    onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideProgressDialog();
                // The helper is told which page failed before the rollback. Example: pageNum 3
                // fails, the helper gets 3, then pageNum drops to 2, so the next load-more asks
                // for page 3 again.
                smartRefreshHelper.loadDataFail(pageNum);
                if (pageNum>1) {
                    pageNum--;
                }
            }

            @Override
            public void onNetError() {
                // A network error goes through onFail so the helper update and page rollback
                // happen in one place.
                super.onNetError();
                onFail("");
            }

        });
    }

    private void findActivityTop3() {
        // Opens the progress dialog for this load; both callbacks below close it, and a null
        // success result leaves the podium as it was.
        showProgressDialog();
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findActivityTop3(activityId, topType), new RespSuccessCallBack<ChartsThreeTopBean>() {
            @Override
            protected void onCallSuccess(ChartsThreeTopBean concreteTopBeanCommonInnerRespone) {
                hideProgressDialog();
                if (concreteTopBeanCommonInnerRespone != null) {
                    setTopData(concreteTopBeanCommonInnerRespone.getOneTop(), concreteTopBeanCommonInnerRespone.getTwoTop(),
                            concreteTopBeanCommonInnerRespone.getThreeTop(), concreteTopBeanCommonInnerRespone.getCurrentTop());
                    setPrizeData(concreteTopBeanCommonInnerRespone.getOnePrize(), concreteTopBeanCommonInnerRespone.getTwoPrize(),
                            concreteTopBeanCommonInnerRespone.getThreePrize());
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
     * Each null prize is skipped, so that slot keeps its earlier name and image, for example those
     * from the previous tab.
     */
    private void setPrizeData(PrizeDetailBean onePrize, PrizeDetailBean twoTop, PrizeDetailBean threeTop) {
        if (onePrize != null) {
            loadImageToTv(tv_prize_one, iv_prize_one, onePrize.getPrizeName(), onePrize.getPrizeImagesUrl());
        }
        if (twoTop != null) {
            loadImageToTv(tv_prize_two, iv_prize_two, twoTop.getPrizeName(), twoTop.getPrizeImagesUrl());
        }
        if (threeTop != null) {
            loadImageToTv(tv_prize_three, iv_prize_three, threeTop.getPrizeName(), threeTop.getPrizeImagesUrl());
        }
    }

    /**
     * The currentTop parameter hides the int field of the same name; in this method it always
     * means the current entry from the response.
     */
    private void setTopData(ConcreteTopBean oneTop, ConcreteTopBean twoTop, ConcreteTopBean threeTop, ConcreteTopBean currentTop) {
        try {
            //修改底部文字
            Drawable drawable;
            // Type 4 uses the medal icon and win-streak counts; any other type uses the fire icon
            // and hot counts.
            if (topType == 4) {
                drawable = getResources().getDrawable(R.mipmap.ic_pk_medal, getContext().getTheme());
            } else {
                drawable = getResources().getDrawable(R.mipmap.ic_pk_fire, getContext().getTheme());
            }
            // setCompoundDrawables draws with the bounds already on the drawable, so without this
            // call the icon would have no size; the same drawable instance is shared by all three
            // count views.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_bottom_number_one.setCompoundDrawables(drawable, null, null, null);
            tv_bottom_number_two.setCompoundDrawables(drawable, null, null, null);
            tv_bottom_number_three.setCompoundDrawables(drawable, null, null, null);

            //第一名数据
            if (oneTop != null) {
                // An empty name does not overwrite the view, so it keeps whatever text it already
                // had.
                if (!TextUtils.isEmpty(oneTop.getMemberUserName())) {
                    tv_name_one.setText(oneTop.getMemberUserName());
                }
                if (topType == 4) {
                    tv_bottom_number_one.setText(oneTop.getWinStreakCount());
                } else {
                    tv_bottom_number_one.setText(String.valueOf(oneTop.getHotCount()));
                }
                Glide.with(getContext())
                        .asBitmap()
                        .load(oneTop.getPhotoUrl())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_header_one);
            } else {
                // An empty first place shows dashes and the default avatar; the second and third
                // places below follow the same pattern.
                tv_name_one.setText("-");
                tv_bottom_number_one.setText("-");
                Glide.with(getContext())
                        .asBitmap()
                        .load(R.mipmap.ic_default_header)
                        .into(iv_header_one);
            }
            //第二名数据
            if (twoTop != null) {
                if (!TextUtils.isEmpty(twoTop.getMemberUserName())) {
                    tv_name_two.setText(twoTop.getMemberUserName());
                }
                if (topType == 4) {
                    tv_bottom_number_two.setText(twoTop.getWinStreakCount());
                } else {
                    tv_bottom_number_two.setText(String.valueOf(twoTop.getHotCount()));
                }
                Glide.with(getContext())
                        .asBitmap()
                        .load(twoTop.getPhotoUrl())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_header_two);
            } else {
                tv_name_two.setText("-");
                tv_bottom_number_two.setText("-");
                Glide.with(getContext())
                        .asBitmap()
                        .load(R.mipmap.ic_default_header)
                        .into(iv_header_two);
            }
            //第三名数据
            if (threeTop != null) {
                if (!TextUtils.isEmpty(threeTop.getMemberUserName())) {
                    tv_name_three.setText(threeTop.getMemberUserName());
                }
                if (topType == 4) {
                    tv_bottom_number_three.setText(threeTop.getWinStreakCount());
                } else {
                    tv_bottom_number_three.setText(String.valueOf(threeTop.getHotCount()));
                }
                Glide.with(getContext())
                        .asBitmap()
                        .load(threeTop.getPhotoUrl())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_header_three);
            } else {
                tv_name_three.setText("-");
                tv_bottom_number_three.setText("-");
                Glide.with(getContext())
                        .asBitmap()
                        .load(R.mipmap.ic_default_header)
                        .into(iv_header_three);
            }

            //当前排名
            if (currentTop != null) {
                // The label and count follow the same type-4 switch as the podium, and the rank
                // comes from getTopNum.
                if (topType == 4) {
                    tv_bottom_right.setText("当前连胜: ");
                    tv_current_hot_number.setText(currentTop.getWinStreakCount());
                } else {
                    tv_bottom_right.setText("当前热度: ");
                    tv_current_hot_number.setText(String.valueOf(currentTop.getHotCount()));
                }
                tv_current_chart.setText(String.valueOf(currentTop.getTopNum()));
            } else {
                // With no current entry, the label still matches the board type, and the count and
                // rank show dashes.
                if (topType == 4) {
                    tv_bottom_right.setText("当前连胜: ");
                    tv_current_hot_number.setText("-");
                } else {
                    tv_bottom_right.setText("当前热度: ");
                    tv_current_hot_number.setText("-");
                }
                tv_current_chart.setText("-");
            }
            //当前头像
            Glide.with(this)
                    .asBitmap()
                    .load(SharePrefsUtils.getInstance().getString("user_image_url", ""))
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(iv_current_header);
        } catch (Resources.NotFoundException e) {
            // Only a failed resource lookup is caught; views updated before the failure keep their
            // new values.
            e.printStackTrace();
        }

    }

    /**
     * Sets the prize name, then loads the prize image with the default prize picture as
     * placeholder and on error.
     */
    private void loadImageToTv(TextView textView, ImageView imageView, String name, String url) {
        textView.setText(name);
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .error(R.mipmap.ic_action_default_prize)
                .placeholder(R.mipmap.ic_action_default_prize)
                .into(imageView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_pet;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; pageActivityTops lowers it again if this
        // page fails.
        pageNum++;
        pageActivityTops();
    }
}
