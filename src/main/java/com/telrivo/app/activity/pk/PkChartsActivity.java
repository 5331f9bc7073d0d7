/*
 * Shows a leaderboard with three tabs, each backed by a PetFragment made from the same
 * activityDeployId and a per-tab type code. The fragments are created in tab order and served by a
 * pager adapter, and the tab strip is then tied to the pager. The activity registers on the
 * default EventBus when its header is set up and unregisters in onDestroy.
 */
package com.telrivo.app.activity.pk;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.fragment.PetFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜
 */
public class PkChartsActivity extends BaseTitleActivity {

    /**
     * Tab titles; index i must match the fragment built for index i in initTabLayout and is also
     * returned by getPageTitle.
     */
    private String[] tabs = new String[]{"宠物", "热度增量", "连胜"};

    private List<Fragment> tabFragmentList = new ArrayList<>();

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private String activityDeployId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_charts);
    }

    @Override
    protected void initHeadView() {
        // Registration here is paired with the unregister in onDestroy; both must stay so the
        // activity is not kept alive by the bus.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string when the extra is absent; the same id is passed to every
        // tab's fragment.
        activityDeployId = bundle.getString("activityDeployId", "");

        getBaseHeadView().showTitle("排行榜")
                .showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        initTabLayout();
    }

    @Override
    protected void initListener() {

    }

    private void initTabLayout() {
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            if (i == 0) {
                tabFragmentList.add(PetFragment.newInstance(activityDeployId, 1)); // 宠物
            } else if (i == 1) {
                tabFragmentList.add(PetFragment.newInstance(activityDeployId, 0)); // 热度增量
            } else {
                tabFragmentList.add(PetFragment.newInstance(activityDeployId, 4)); // 连胜
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state, while the others stay started.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return tabFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // With three pages the limit is 2, so all fragments stay attached and switching tabs does
        // not recreate them.
        view_pager.setOffscreenPageLimit(tabFragmentList.size() - 1);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles shown
        // come from tabs through getPageTitle; false stops it from rebuilding when the adapter
        // changes.
        tabLayout.setupWithViewPager(view_pager, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        eventMessage.getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
