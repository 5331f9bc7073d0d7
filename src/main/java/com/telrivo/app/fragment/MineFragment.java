/*
 * Builds the Mine tab. initView sets up a four-page ViewPager linked to the tabs and shows any
 * profile already held in myInfoBean. loadData fires two requests, one for the profile and one for
 * the unread count. The callbacks run whenever a reply comes, so each checks that its views are
 * bound before using them. A non-null profile reply is always kept in myInfoBean, so a later
 * initView can show it. Header taps go through onBtnClick, which drops rapid repeats, logs an
 * event and opens the matching screen. MineFragment_ViewBinding fills and clears the view fields.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.AttentionListActivity;
import com.telrivo.app.activity.mine.CoinListActivity;
import com.telrivo.app.activity.mine.FunctionMenuActivity;
import com.telrivo.app.activity.mine.MinePersonalInfoActivity;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.mine.SettingActivity;
import com.telrivo.app.activity.msg.MessageCentreActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.bean.MyInfoBean;
import com.telrivo.app.bean.PushUnReadNumBean;
import com.telrivo.app.bean.UserTagBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab: own header data, the unread-message dot, and tabs with own posts, likes,
 * favourites and PK records. The profile may be fetched before the view exists (MainActivity asks
 * right after construction); it is kept and shown once the views are bound.
 */
public class MineFragment extends NewLazyFragment {

    /**
     * All the view fields are null before binding and again after unbind. tv_mine_nick_name and
     * view_msg are the ones checked for that.
     */
    @BindView(R.id.iv_circle_header)
    CircleImageView iv_circle_header;
    @BindView(R.id.tv_mine_nick_name)
    TextView tv_mine_nick_name;
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_like_total)
    TextView tv_like_total;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_coin_count)
    TextView tv_coin_count;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The order must match the four pages built in initViewPager. The selection listener relies on
     * indexes 1 and 2 for its events.
     */
    private final String[] tabs = {"动态", "喜欢", "收藏", "PK记录"};

    /**
     * The last profile received. It outlives the views, so initView can show a profile that
     * arrived before binding.
     */
    private MyInfoBean myInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs once the views are bound. If a profile came in earlier, its callback skipped updateUI,
     * so it is shown here.
     */
    @Override
    protected void initView(View view) {
        initViewPager();
        if (myInfoBean != null) {
            updateUI(myInfoBean);
        }
    }

    /**
     * The four pages are created once per view and held in a local list that the adapter closes
     * over. getItem returns the same instances, in tab order.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DynamicFragment.newInstance(tabs[0]));
        fragments.add(PraiseFragment.newInstance(tabs[1]));
        fragments.add(CollectFragment.newInstance(tabs[2]));
        fragments.add(PkRecordFragment.newInstance(tabs[3]));
        // Only the visible page is resumed, so each list loads when its tab is first shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // fragments.size() - 1 = 3 keeps all four pages alive. Switching tabs then neither
        // recreates their views nor reloads their lists.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // With false, the tabs take their titles from getPageTitle once and are not rebuilt when
        // the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only pages 1 and 2 send an event when selected; pages 0 and 3 send none.
                if (position == 1) {
                    UMEventUtils.clickMyPraiseListEvent();
                } else if (position == 2) {
                    UMEventUtils.clickMyCollentionListEvent();
                }
            }
        });
    }

    /**
     * Refreshes the header and the unread dot. Public because MainActivity calls it from onStart.
     */
    @Override
    public void loadData() {
        // The argument 2 marks a refresh. Both requests run side by side, and their replies may
        // come back in either order.
        selectUserInfoById(2);
        queryUnClickNum();
    }

    /**
     * Showing or hiding this fragment through a transaction does not call onResume, so the data
     * reloads here. A non-null tv_mine_nick_name means the views are bound.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && tv_mine_nick_name != null) {
            loadData();
        }
    }

    /**
     * Fetches the logged-in user's profile and stores nickname and avatar for other screens.
     *
     * @param type 1 when called before the fragment is attached, 2 on a refresh
     */
    public void selectUserInfoById(int type) {
        // When the user is not logged in, no request is made and the header keeps what it shows.
        if (UserUtil.isNotLoginApp()) return;
        String userId = SharePrefsUtils.getInstance().getString("user_id", "");
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById(userId),
                new RespSuccessCallBack<MyInfoBean>() {
                    @Override
                    protected void onCallSuccess(MyInfoBean response) {
                        // A null body changes nothing, so the last profile stays held and shown.
                        if (response == null) return;
                        myInfoBean = response;
                        MemberUseBean bean = response.getMemberUser();
                        // Nickname and avatar URL are stored only when the member object is
                        // present. Otherwise the stored values stay as they were.
                        if (bean != null) {
                            SharePrefsUtils.getInstance().putString("member_nick_name", bean.getMemberNickname());
                            SharePrefsUtils.getInstance().putString("user_image_url", bean.getPhotoUrl());
                        }
                        // Before the view is created (type 1) the result is only kept.
                        if (tv_mine_nick_name != null) {
                            // The reply can also arrive after unbind, when the fields are null
                            // again. Then it is only stored.
                            updateUI(response);
                        }
                    }
                });
    }

    /**
     * Shows the unread dot only when the server reports at least one unread message. A null reply
     * hides it. When the user is not logged in, no request is made and the dot keeps its state.
     */
    private void queryUnClickNum() {
        if (UserUtil.isNotLoginApp()) return;
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUnClickNum(), new RespSuccessCallBack<PushUnReadNumBean>() {
            @Override
            protected void onCallSuccess(PushUnReadNumBean data) {
                // The reply may arrive after the views are unbound, when view_msg is null.
                if (view_msg != null) {
                    view_msg.setVisibility(data != null && data.getTotalNumber() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Needs bound views, which is why every caller checks first. A missing member object leaves
     * the like total, nickname and avatar as they were. The tags and the three counts are set
     * either way.
     */
    private void updateUI(MyInfoBean response) {
        MemberUseBean bean = response.getMemberUser();
        if (bean != null) {
            tv_like_total.setText(String.valueOf(bean.getLikeTotalCount()));
            tv_mine_nick_name.setText(bean.getMemberNickname());
            // The avatar load is skipped when isDestroy reports the activity gone, because Glide
            // cannot start a load for a destroyed host.
            if (!isDestroy(getActivity())) {
                Glide.with(this).asBitmap()
                        .load(bean.getPhotoUrl())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_circle_header);
            }
        }
        // A null tag list yields an empty list, so the flow layout still gets an adapter, just
        // with no tags.
        List<String> tags = new ArrayList<>();
        List<UserTagBean> userTagBeans = response.getTags();
        if (userTagBeans != null) {
            for (UserTagBean userTagBean : userTagBeans) {
                tags.add(userTagBean.getTagName());
            }
        }
        // A new adapter is set on each update, so the tags always reflect the latest reply.
        flowLayout.setAdapter(new FlowLayoutAdapter<String>(tags) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int pos, String data) {
                viewHolder.setText(R.id.tv_tag, data);
            }

            @Override
            public int getItemLayoutID(int pos, String data) {
                return R.layout.item_mine_tag;
            }

            @Override
            public void onItemClick(int pos, String data) {

            }
        });
        // These counts come from the top level of the reply, not from the member object. They
        // update even when getMemberUser returns null.
        tv_attention.setText(String.valueOf(response.getAttentionCount()));
        tv_fans.setText(String.valueOf(response.getFansCount()));
        tv_coin_count.setText(String.valueOf(response.getCoinCount()));
    }

    @OnClick({R.id.iv_set, R.id.iv_function_menu, R.id.iv_msg, R.id.iv_circle_header, R.id.bv_person_info,
            R.id.ll_mine_attention, R.id.ll_mine_fans, R.id.ll_coin_count})
    public void onBtnClick(View view) {
        // When FastClickUtil reports a fast click, the tap is dropped before any event or
        // navigation.
        if (FastClickUtil.isFastClick()) return;
        // A generic click event is sent for every button; some cases below add a specific event as
        // well.
        UMEventUtils.clickCommonEvent(view);
        switch (view.getId()) {
            case R.id.iv_set:
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_function_menu:
                startActivity(FunctionMenuActivity.class);
                break;
            case R.id.iv_msg:
                UMEventUtils.clickMessageEvent();
                startActivity(MessageCentreActivity.class);
                break;
            // The avatar and the info bar open the same screen. Only the avatar tap sends its own
            // event.
            case R.id.iv_circle_header:
                UMEventUtils.clickMyImageEvent();
                startActivity(MinePersonalInfoActivity.class);
                break;
            case R.id.bv_person_info:
                startActivity(MinePersonalInfoActivity.class);
                break;
            case R.id.ll_mine_attention:
                UMEventUtils.clickMyAttentionEvent();
                startActivity(AttentionListActivity.class);
                break;
            case R.id.ll_mine_fans:
                UMEventUtils.clickMyFansListEvent();
                startActivity(MyFanListActivity.class);
                break;
            // The coin count sends no specific event, only the generic one above.
            case R.id.ll_coin_count:
                startActivity(CoinListActivity.class);
                break;
        }
    }
}
