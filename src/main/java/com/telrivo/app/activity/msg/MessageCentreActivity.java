/*
 * Builds a five-page tab pager and keeps each tab's unread badge in step with the server. initData
 * registers for EventBus events, builds the pager and the custom tab views, then asks for unread
 * counts; the reply fills the badges through showBadge. onEvent maps an event code to a tab index
 * through tabCodes, and onClickOfType marks that tab read locally before telling the server, so a
 * count that arrives later stays hidden. tabs, tabCodes, tabPushTypes, the fragment list and the
 * counts array are all matched by index, so they must keep the same order.
 */
package com.telrivo.app.activity.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.pk.PkHistoryResultActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.MessageDetailBean;
import com.telrivo.app.bean.PushUnReadNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.fragment.AddFansFragment;
import com.telrivo.app.fragment.CommentAndShareFragment;
import com.telrivo.app.fragment.PkResultFragment;
import com.telrivo.app.fragment.PraiseAndCollentFragment;
import com.telrivo.app.fragment.ReleaseFailPushFragment;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.HeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre: one tab per message group with its unread count. A tab's list posts its event
 * code when first shown; the group is then marked read on the server and its badge hidden. A row
 * tap (event 181) opens what the message is about.
 */
public class MessageCentreActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.msg_tab_layout)
    TabLayout msgTabLayout;
    @BindView(R.id.msg_view_pager)
    ViewPager msgViewPager;

    /**
     * The index of a title here is also its index in badges, tabCodes, tabPushTypes and the counts
     * array.
     */
    private final String[] tabs = {"赞和收藏", "评论和分享", "新增粉丝", "发布通知", "PK结果"};
    /**
     * Event code each tab's list posts when first shown, and the push types it lists.
     */
    private final int[] tabCodes = {138, 164, 137, 139, 172};
    /**
     * Kept as Integer, not int, so that Arrays.asList yields a list of the numbers rather than a
     * one-element list holding the array.
     */
    private final Integer[][] tabPushTypes = {{1, 2}, {3, 4, 7}, {5}, {6}, {9}};
    /**
     * Tabs already marked read; a late unread count must not bring their badge back.
     */
    private final boolean[] readTabs = new boolean[tabs.length];
    /**
     * Badge views in tab order, filled by initViewPager; showBadge indexes into this list, so it
     * must be built before any count is applied.
     */
    private final List<TextView> badges = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_centre;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // Registered before the pager exists, so codes posted by the fragments as they are shown
        // reach onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initHeadView(headerView, "消息");
        UMEventUtils.clickMyMessageListEvent();
        initViewPager();
        // Requested after initViewPager, because the callback writes into the badges built there.
        queryUnClickNum();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PraiseAndCollentFragment());
        fragments.add(new CommentAndShareFragment());
        fragments.add(new AddFansFragment());
        fragments.add(new ReleaseFailPushFragment());
        fragments.add(new PkResultFragment());
        // Only the shown page is resumed, so each list loads (and posts its code) when opened.
        msgViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With five pages a limit of four creates and keeps every fragment at once; only resuming
        // is held back to the shown page.
        msgViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // With autoRefresh false the tabs are not rebuilt when the adapter changes, so the custom
        // views set below stay in place.
        msgTabLayout.setupWithViewPager(msgViewPager, false);
        for (int i = 0; i < tabs.length; i++) {
            // Inflated with a null parent, so layout parameters on the root of tab_message_item
            // are not applied.
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_message_item, null);
            ((TextView) tabView.findViewById(R.id.tv_tab_content)).setText(tabs[i]);
            TextView badge = tabView.findViewById(R.id.tv_msg_total);
            // Badges start hidden until the unread counts arrive.
            badge.setVisibility(View.GONE);
            badges.add(badge);
            // getTabAt(i) relies on the pager having made one tab per fragment, so tabs must not
            // hold more titles than there are fragments.
            msgTabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    private void queryUnClickNum() {
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUnClickNum(), new RespSuccessCallBack<PushUnReadNumBean>() {
            @Override
            protected void onCallSuccess(PushUnReadNumBean data) {
                // The reply can arrive after the activity is gone; it is then dropped without
                // touching the views.
                if (data == null || isDestroy(MessageCentreActivity.this)) return;
                // Order must match tabs, with likes and collections first and daily PK results
                // last.
                int[] counts = {data.getLikesCollectionNumber(), data.getCommentsShareNumber(), data.getFansNumber(),
                        data.getPushErrorNumber(), data.getDailyPkResultNumber()};
                for (int i = 0; i < counts.length; i++) {
                    // A tab already opened shows 0 whatever the server says; for example, a count
                    // of 3 for read tab 2 still hides its badge.
                    showBadge(i, readTabs[i] ? 0 : counts[i]);
                }
            }
        });
    }

    private void showBadge(int index, int count) {
        TextView badge = badges.get(index);
        // Counts above 99 show as 99+ (150 gives "99+", 7 gives "7"); zero or a negative count
        // hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the tab's push types read on the server and hides its badge.
     */
    private void onClickOfType(int index) {
        // The flag is set before the request, so a count reply that lands afterwards keeps this
        // badge hidden.
        readTabs[index] = true;
        showBadge(index, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("pushTypeList", Arrays.asList(tabPushTypes[index]));
        // The badge is already hidden whatever this request returns; the callback ignores the
        // result.
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).onClickOfType(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
            }
        });
    }

    /**
     * Delivered on the main thread, so the badge updates and screen launches here run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        // Code 181 carries a MessageDetailBean as its object and is handled before the tab scan.
        if (code == 181) {
            openMessage((MessageDetailBean) eventMessage.getObject());
            return;
        }
        // Linear search of the five codes: code 137 matches index 2, so tab 2's badge is cleared
        // and push type 5 is sent. Codes that match nothing are ignored.
        for (int i = 0; i < tabCodes.length; i++) {
            if (tabCodes[i] == code) {
                onClickOfType(i);
                return;
            }
        }
    }

    /**
     * Same routing as a tapped push notification: fans list, picture or video details, or the PK
     * result. businessId is the publish id (the PK record id for type 9).
     */
    private void openMessage(MessageDetailBean bean) {
        Bundle bundle = new Bundle();
        switch (bean.getPushType()) {
            case 5:
                openActivity(MyFanListActivity.class);
                break;
            // A PK result needs its record fetched first, so that screen opens only when the
            // record arrives.
            case 9:
                findPkVideoInfo(bean.getBusinessId());
                break;
            default:
                // Publish type 0 opens the video details screen; any other value opens the picture
                // one, which also gets the publisher's user id.
                if (bean.getPublishType() == 0) {
                    bundle.putString("video_publish_id", bean.getBusinessId());
                    bundle.putInt("video_publish_status", 1);
                    openActivity(VideoDetailsActivity.class, bundle);
                } else {
                    bundle.putString("picture_publish_id", bean.getBusinessId());
                    bundle.putString("publish_user_id", bean.getBusinessUserId());
                    openActivity(CommunityDetailsActivity.class, bundle);
                }
                break;
        }
    }

    private void findPkVideoInfo(String activityRecordId) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findPkVideoInfo(activityRecordId), new RespSuccessCallBack<HistoryPkInfoBean.ActivityRecords>() {
            @Override
            protected void onCallSuccess(HistoryPkInfoBean.ActivityRecords activityRecords) {
                // A null reply, or one that comes after the activity is destroyed, opens nothing.
                if (activityRecords != null && !isDestroy(MessageCentreActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityRecord", activityRecords);
                    openActivity(PkHistoryResultActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEvent from opening screens on behalf of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
