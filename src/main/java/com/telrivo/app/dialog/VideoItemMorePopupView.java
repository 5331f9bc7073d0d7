/*
 * Shows a bottom sheet with three tabs over a ViewPager, each page being a fragment for the given
 * publish id. The fragments live in the hosting activity's support FragmentManager, so the context
 * must be a FragmentActivity. onCreate builds the fragments and the adapter once. onDismiss
 * detaches the adapter and removes the fragments, and onShow reattaches the adapter if it was
 * detached, so the sheet can be shown again.
 */
package com.telrivo.app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.fragment.VideoItemMoreFavoriteFragment;
import com.telrivo.app.fragment.VideoItemMoreLikeFragment;
import com.telrivo.app.fragment.VideoItemMoreShareFragment;
import com.telrivo.app.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class VideoItemMorePopupView extends BottomPopupView   {



  private TabLayout tabLayout;
  private ViewPager pager;
  private FragmentPagerAdapter pagerAdapter;
  private String videoPublishId;

  public VideoItemMorePopupView(@NonNull Context context, String videoPublishId) {
    super(context);
    this.videoPublishId = videoPublishId;
    // The titles follow the same order as the fragments added in onCreate; the adapter indexes
    // both by position, so the two lists must stay aligned.
    titles = new String[]{"点赞", "分享", "收藏"};
    fragments = new ArrayList<>();
  }


  @Override
  protected void onCreate() {
    // Any failure, such as a context that is not a FragmentActivity, is logged, and the pager can
    // be left without an adapter.
    try {
      tabLayout = (TabLayout) findViewById(R.id.tab_video_more);
      pager = (ViewPager) findViewById(R.id.pager_video_more);
      VideoItemMoreLikeFragment videoItemLikeFragment = new VideoItemMoreLikeFragment(videoPublishId);
      VideoItemMoreShareFragment videoItemShareFragment = new VideoItemMoreShareFragment(videoPublishId);
      VideoItemMoreFavoriteFragment videoItemFavoriteFragment = new VideoItemMoreFavoriteFragment(videoPublishId);
      fragments.add(videoItemLikeFragment);
      fragments.add(videoItemShareFragment);
      fragments.add(videoItemFavoriteFragment);
      FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
      pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        @NonNull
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
          return titles[position];
        }
      };
      pager.setAdapter(pagerAdapter);
      // With three fragments the limit is 2, which keeps every page alive while swiping.
      pager.setOffscreenPageLimit(fragments.size() - 1);
      tabLayout.setupWithViewPager(pager);
    } catch (Exception e) {
      e.printStackTrace();
      MyLog.d("myron", "VideoItemMorePopupView Exception = " + e.getMessage());
    }

  }



  private String[] titles;
  private List<Fragment> fragments;


  @Override
  protected int getImplLayoutId() {
    return R.layout.item_video_del_more;
  }


  @Override
  protected void onShow() {
    super.onShow();
    // Restores the adapter that onDismiss cleared; on the first show it is already set, so nothing
    // changes.
    if (pager != null && pager.getAdapter() == null && pagerAdapter != null) {
      pager.setAdapter(pagerAdapter);
    }
  }


  @Override
  protected void onDismiss() {
    super.onDismiss();
    if (pager != null && pager.getAdapter() != null) {
      // The adapter is cleared before the fragments are removed, and commitAllowingStateLoss lets
      // the removal go through even after the activity has saved its state.
      pager.setAdapter(null);
      FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
      for (Fragment fragment : fragments) {
        transaction.remove(fragment);
      }
      transaction.commitAllowingStateLoss();
    }

  }


}
