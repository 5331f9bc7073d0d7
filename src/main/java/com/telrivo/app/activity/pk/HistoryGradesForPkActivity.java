/*
 * Shows a user's PK results season by season. It fetches the season list, then loads the first
 * season's summary into three count labels, a six-row ranking table and a list of PK records. When
 * more than one season comes back, the first season's label sits in a header and the others become
 * tappable rows in a drop-down panel, with seasonIds mapping each label back to its id. Tapping a
 * row swaps its label with the header's and reloads that season. The panel opens and closes by
 * animating its layout height, and mHiddenViewMeasuredHeight carries the target height from one
 * close to the next open.
 */
package com.telrivo.app.activity.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;
import com.telrivo.app.adapter.PkHistoryRecordAdapter;
import com.telrivo.app.adapter.PkSeasonHotAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.HistorySeasonBean;
import com.telrivo.app.bean.PKSeasonHotBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * pk 历史赛季战绩
 */
public class HistoryGradesForPkActivity extends BaseTitleActivity implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_season_hot)
    RecyclerView rv_season_hot;

    @BindView(R.id.smartRefreshLayout)
    protected SmartRefreshLayout refreshLayout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PkHistoryRecordAdapter pkHistoryRecordAdapter;

    private PkSeasonHotAdapter pkSeasonHotAdapter;
    /**
     * Backing list for the ranking table; updateUI clears and refills it for each season, so it
     * never mixes rows from two seasons.
     */
    private List<PKSeasonHotBean> seasonHotList = new ArrayList<>();

    protected SmartRefreshHelper smartRefreshHelper;
    /**
     * Filled only when there are at least two seasons; keys are built by getSeasonNum, so two
     * seasons with the same number would share one entry and the later id would win.
     */
    private Map<String, String> seasonIds = new HashMap<>();// key:第N赛季 value:ID


    @BindView(R.id.tv_season_one)
    TextView tv_season_one;

    @BindView(R.id.iv_season_selected)
    ImageView iv_season_selected;

    @BindView(R.id.rl_seasons)
    RelativeLayout rl_seasons;

    @BindView(R.id.tv_pk_win_number)
    TextView tv_pk_win_number;

    @BindView(R.id.tv_pk_win_streak_number)
    TextView tv_pk_win_streak_number;

    @BindView(R.id.tv_pk_versus_number)
    TextView tv_pk_versus_number;

    @BindView(R.id.ll_show_pop)
    LinearLayout ll_show_pop;

    @BindView(R.id.frame_season)
    FrameLayout frame_season;

    /**
     * Makes the panel height read in onWindowFocusChanged happen on the first focus gain only.
     */
    private boolean isFrist = true;
    /**
     * Height the panel grows to in animateOpen; set from the measured panel on first focus and
     * replaced by the current height each time the panel closes.
     */
    private int mHiddenViewMeasuredHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_grades);
    }


    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("历史战绩").
                showBackButton(new NoDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        finish();
                    }
                });

        // Adapters are built here, before initListener runs, because initListener attaches a
        // listener to pkSeasonHotAdapter.
        initAdapter();
    }


    private void initAdapter() {
        pkSeasonHotAdapter = new PkSeasonHotAdapter(R.layout.item_pk_season_hot_layout);
        rv_season_hot.setLayoutManager(new LinearLayoutManager(this));
        rv_season_hot.setAdapter(pkSeasonHotAdapter);

        pkHistoryRecordAdapter = new PkHistoryRecordAdapter(R.layout.item_pk_records_layout);
        pkHistoryRecordAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.transparent, 6));
        recyclerView.setAdapter(pkHistoryRecordAdapter);

        // The helper drives the record list and shows the empty image and text from the next line
        // when a season has no records.
        smartRefreshHelper = new SmartRefreshHelper(refreshLayout, recyclerView, pkHistoryRecordAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_empty_msg_push_error, "你还没有PK记录~");
    }

    @Override
    protected void initData() {
        findAllActivitys();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measurement waits for window focus so that layout has run and getMeasuredHeight returns
        // a real size rather than zero.
        if (hasFocus && isFrist) {
            MyLog.d("myron", "onWindowFocusChanged ..");
            isFrist = false;
            if (frame_season.getVisibility() == View.VISIBLE) {
                mHiddenViewMeasuredHeight = ll_show_pop.getMeasuredHeight();
            }
        }
    }

    private void findAllActivitys() {
        showLoading();
        // Loading stays visible across both requests: it is hidden here only on failure or an
        // empty list, and otherwise by the findActivityPKs callback.
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findAllActivitys(),
                new RespSuccessCallBack<List<HistorySeasonBean>>() {
                    @Override
                    protected void onCallSuccess(List<HistorySeasonBean> data) {
                        if (null == data || data.isEmpty()) {
                            hideLoading();
                            return;
                        }
                        setSeasonLayout(data);
                        // The season at index 0 is loaded first and is the one shown in the header
                        // by setSeasonLayout.
                        findActivityPKs(data.get(0).getId());
                    }

                    @Override
                    public void onFail(String data) {
                        super.onFail(data);
                        hideLoading();
                    }
                });
    }

    private void setSeasonLayout(List<HistorySeasonBean> data) {
        MyLog.d("myron", "setSeasonLayout ...");
        int size = data.size();
        // With one season the header and panel stay as laid out and seasonIds stays empty; only
        // the first season's data can be shown.
        if (size > 1) {
            tv_season_one.setText(getSeasonNum(data.get(0).getSeasonNum()));
            frame_season.setVisibility(View.VISIBLE);
            rl_seasons.setVisibility(View.VISIBLE);

            for (int i = 0; i < size; i++) {
                // Every season, including index 0, is mapped so that a label swapped back into a
                // panel row still resolves to its id.
                seasonIds.put(getSeasonNum(data.get(i).getSeasonNum()),
                        data.get(i).getId());

                // Index 0 lives in the header, so it gets no row; for seasons numbered 3, 2, 1 the
                // header reads 第3赛季 and the panel rows read 第2赛季 and 第1赛季.
                if (i == 0) {
                    continue;
                }

                TextView view = new TextView(this);
                view.setId(5 * i);
                view.setText(getSeasonNum(data.get(i).getSeasonNum()));
                view.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA));
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The first row gets a 25dp top margin and the last a larger bottom padding; with
                // exactly two seasons index 1 is both, and this first branch wins, so its bottom
                // padding is 4dp.
                if (i == 1) {
                    params.topMargin = WindowUtil.dip2px(this, 25);
                    view.setPadding(0, WindowUtil.dip2px(this, 6), 0, WindowUtil.dip2px(this, 4));
                } else if (i == size - 1) {
                    view.setPadding(0, WindowUtil.dip2px(this, 4), 0, WindowUtil.dip2px(this, 8));
                } else {
                    view.setPadding(0, WindowUtil.dip2px(this, 4), 0, WindowUtil.dip2px(this, 4));
                }

                ll_show_pop.addView(view, params);

                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        hideSeasons(v);
                    }
                });
            }
        }

    }

    /**
     * Builds a label such as 第3赛季 from season number 3; the same text is used as the seasonIds
     * key.
     */
    private String getSeasonNum(int seasonNum) {
        return new StringBuffer().append("第").append(seasonNum).append("赛季").toString();
    }

    private void findActivityPKs(String id) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findActivityPKs(id),
                new RespSuccessCallBack<HistoryPkInfoBean>() {
                    @Override
                    protected void onCallSuccess(HistoryPkInfoBean data) {
                        // Loading is hidden on every outcome, including a null body, which leaves
                        // the previous season's figures on screen.
                        hideLoading();
                        if (null == data) {
                            return;
                        }
                        updateUI(data);
                    }

                    @Override
                    public void onFail(String data) {
                        super.onFail(data);
                        hideLoading();
                    }
                });
    }

    private void updateUI(HistoryPkInfoBean data) {
        try {
            tv_pk_win_number.setText(formatIntToStrin(data.getWinVictoryCount()));
            tv_pk_win_streak_number.setText(formatIntToStrin(data.getWinStreakCount()));
            tv_pk_versus_number.setText(formatIntToStrin(data.getPkCount()));

            HistoryPkInfoBean.MemberUserTop memberUserTop = data.getMemberUserTop();
            // Each flag is true when that board has no prize id, which turns its reward cell into
            // 暂无 instead of 查看.
            boolean winStreakPrizeId = TextUtils.isEmpty(data.getWinStreakPrizeId());
            boolean catPrizeId = TextUtils.isEmpty(data.getCatPrizeId());
            boolean dogPrizeId = TextUtils.isEmpty(data.getDogPrizeId());
            boolean otherPrizeId = TextUtils.isEmpty(data.getOtherPrizeId());
            boolean incrementPrizeId = TextUtils.isEmpty(data.getIncrementPrizeId());

            seasonHotList.clear();

            // Row 0 is a column header with no prize id; onItemChildClick relies on it sitting at
            // position 0.
            seasonHotList.add(new PKSeasonHotBean("榜单", "战绩", "排名", "奖励", null));

            // Standings come from data and ranks from memberUserTop; a missing memberUserTop or a
            // null count shows as a dash.
            seasonHotList.add(new PKSeasonHotBean("连胜榜",
                    formatIntToStrin(data.getCurrentWinStreakCount()),
                    memberUserTop == null ? "-" : formatIntToStrin(memberUserTop.getWinStreakTop()),
                    winStreakPrizeId ? "暂无" : "查看", data.getWinStreakPrizeId()));

            seasonHotList.add(new PKSeasonHotBean("宠物榜-猫",
                    formatIntToStrin(data.getCatStandings()),
                    memberUserTop == null ? "-" : formatIntToStrin(memberUserTop.getCatTop()),
                    catPrizeId ? "暂无" : "查看", data.getCatPrizeId()));

            seasonHotList.add(new PKSeasonHotBean("宠物榜-狗",
                    formatIntToStrin(data.getDogStandings()),
                    memberUserTop == null ? "-" : formatIntToStrin(memberUserTop.getDogTop()),
                    dogPrizeId ? "暂无" : "查看", data.getDogPrizeId()));

            seasonHotList.add(new PKSeasonHotBean("宠物榜-其他",
                    formatIntToStrin(data.getElseStandings()),
                    memberUserTop == null ? "-" : formatIntToStrin(memberUserTop.getOtherTop()),
                    otherPrizeId ? "暂无" : "查看", data.getOtherPrizeId()));

            seasonHotList.add(new PKSeasonHotBean("热度增量榜",
                    formatIntToStrin(data.getHotIncrementStandings()),
                    memberUserTop == null ? "-" : formatIntToStrin(memberUserTop.getHotIncrementTop()),
                    incrementPrizeId ? "暂无" : "查看", data.getIncrementPrizeId()));

            pkSeasonHotAdapter.setNewData(seasonHotList);

            List<HistoryPkInfoBean.ActivityRecords> activityRecords = data.getActivityRecords();

            // Hands the season's records to the refresh helper in one call; refresh is switched
            // off in initListener, so this is the only way the list is filled.
            smartRefreshHelper.successLoadData(1, 100, activityRecords);

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron", getClassName() + " Exception = " + e.getMessage());
        }
    }

    /**
     * Maps null to a dash, so absent counts show as - rather than the text null.
     */
    private String formatIntToStrin(Integer number) {
        return number == null ? "-" : number.toString();
    }

    @Override
    protected void initListener() {
        pkSeasonHotAdapter.setOnItemChildClickListener(this);
        refreshLayout.setEnableRefresh(false);
    }

    @OnClick({R.id.rl_seasons, R.id.rl_root})
    public void onViewClick(View v) {
        // Clicks that come too close to the previous one are dropped before any branch runs,
        // including the analytics event below.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_root: {
                // A tap on the root closes the panel only when it is open, acting as
                // tap-outside-to-dismiss.
                if (ll_show_pop.getVisibility() == View.VISIBLE) {
                    animateClose(ll_show_pop);
                }
            }
            break;
            case R.id.rl_seasons: {
                showSeasonLayout();
            }
            break;
        }
        UMEventUtils.clickCommonEvent(v);
    }

    private void showSeasonLayout() {
        if (ll_show_pop.getVisibility() == View.VISIBLE) {
            animateClose(ll_show_pop);
        } else {
            animateOpen(ll_show_pop);
        }
    }

    /**
     * Keeps the arrow's selected state in step with the panel's visibility so its drawable can
     * reflect open or closed.
     */
    private void changeViewState(boolean isShow) {
        if (isShow) {
            ll_show_pop.setVisibility(View.VISIBLE);
            iv_season_selected.setSelected(true);
        } else {
            ll_show_pop.setVisibility(View.GONE);
            iv_season_selected.setSelected(false);
        }
    }

    private void hideSeasons(View v) {
        TextView view = (TextView) v;
        animateClose(ll_show_pop);
        // Swaps the header text with the tapped row, so the panel always lists every season except
        // the one now shown; the swapped-in header text is then looked up in seasonIds.
        String str1 = tv_season_one.getText().toString();
        String str2 = view.getText().toString();
        tv_season_one.setText(str2);
        view.setText(str1);

        showLoading();
        findActivityPKs(seasonIds.get(str2));
    }

    private void animateOpen(final View view) {
        // The panel is made visible before growing from 0, otherwise the animation would run on a
        // hidden view.
        changeViewState(true);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

    private void animateClose(final View view) {
        // Stores the current height before shrinking to 0, so the next open grows back to the same
        // size.
        mHiddenViewMeasuredHeight = view.getHeight();
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        // The panel is hidden only after the shrink ends, so the collapse stays visible for its
        // full 200ms.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeViewState(false);
            }
        });
        animator.start();
    }

    /**
     * Returns an unstarted animator that rewrites the view's layout height on every frame from
     * start to end over 200ms; callers add listeners and start it.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = value;
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PKSeasonHotBean item = (PKSeasonHotBean) adapter.getItem(position);
        // Position 0 is the header row, and rows without a prize id show 暂无, so both are ignored;
        // other rows open the prize details with idType 1.
        if (position <= 0 || TextUtils.isEmpty(item.getPrizeId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("prizeId", item.getPrizeId());
        bundle.putInt("idType", 1);
        openActivity(WinningDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryPkInfoBean.ActivityRecords item = (HistoryPkInfoBean.ActivityRecords) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The whole record is passed as a Serializable extra so PkHistoryResultActivity can show
        // it without another request.
        bundle.putSerializable("activityRecord", item);
        openActivity(PkHistoryResultActivity.class, bundle);
    }
}
