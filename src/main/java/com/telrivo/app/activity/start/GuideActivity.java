/*
 * Shows a swipeable onboarding pager whose pages come from a server list of start images. If the
 * request fails, errors or returns nothing, it falls back to three bundled drawables. The adapter
 * reads the data field to choose between remote URLs and bundled ids, so data is assigned before
 * the adapter is set and stays null on the fallback. Tapping the guide button or a page's skip
 * text records that the guide was seen, opens the main screen and closes this one.
 */
package com.telrivo.app.activity.start;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.api.StartPageApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.StartImageBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPage_guide)
    ViewPager mViewPager;
    @BindView(R.id.btn_guide)
    Button btn_guide;

    private List<View> views;
    private List<StartImageBean> data;
    /**
     * Bundled fallback images; the fallback adapter's page count is their length, 3.
     */
    private int[] ids = {R.mipmap.ic_guide_one, R.mipmap.ic_guide_two, R.mipmap.ic_guide_three};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setStatusTransparent(this);
    }

    @Override
    protected void initData() {
        views = new ArrayList<>();
        mViewPager.addOnPageChangeListener(this);
        getStartImage("5");
    }

    private void getStartImage(String startImageType) {
        // Loading stays visible until one of the callbacks below hides it, whichever way the
        // request ends.
        showLoading();
        OkHttpUtils.request(OkHttpUtils.createApi(StartPageApi.class).getStartImage(startImageType), new RespSuccessCallBack<List<StartImageBean>>() {
            @Override
            protected void onCallSuccess(List<StartImageBean> resObj) {
                hideLoading();
                if (resObj != null && !resObj.isEmpty()) {
                    data = resObj;
                    mViewPager.setAdapter(new MyPagerAdapter(data.size()));
                } else {
                    // An empty or null list is handled as a failure, so the bundled pages are
                    // shown.
                    onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                mViewPager.setAdapter(new MyPagerAdapter(ids.length));
                hideLoading();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                mViewPager.setAdapter(new MyPagerAdapter(ids.length));
                hideLoading();
            }
        });
    }

    @OnClick({R.id.btn_guide})
    public void onClick(View v) {
        // Storing this flag makes FirstActivity open MainActivity directly on later launches
        // instead of this screen.
        SharePrefsUtils.getInstance().putBoolean("had_in_guide_page", true);
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The button shows only on the last remote page. With the bundled pages, data is null and
        // the button keeps the visibility the layout gave it.
        if (data != null) {
            if (position == data.size() - 1) {
                btn_guide.setVisibility(View.VISIBLE);
            } else {
                btn_guide.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MyPagerAdapter extends PagerAdapter {

        private int count;

        public MyPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh view; position indexes data or ids, which always fits
            // because count was taken from the size of the same source.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide_viewpager_1, container, false);
            ImageView ivGudie = view.findViewById(R.id.iv_gudie);
            if (data != null) {
                Glide.with(GuideActivity.this).asBitmap().load(data.get(position).getConfigValue()).placeholder(R.color.color_eeeeee).into(ivGudie);
            } else {
                Glide.with(GuideActivity.this).asBitmap().load(ids[position]).placeholder(R.color.color_eeeeee).into(ivGudie);
            }
            TextView tvPassOne = view.findViewById(R.id.tv_pass_one);
            // The skip text is hidden on the last page; on every other page it runs the same
            // handler as the guide button.
            if (position == count - 1) {
                tvPassOne.setVisibility(View.GONE);
            } else {
                tvPassOne.setVisibility(View.VISIBLE);
                tvPassOne.setOnClickListener(v -> GuideActivity.this.onClick(v));
            }
            views.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return arg0 == arg1;
        }

    }
}
