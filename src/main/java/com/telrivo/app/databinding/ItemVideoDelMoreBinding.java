/*
 * Gives typed access to the tab strip and pager of the item_video_del_more layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up the ViewPager
 * and then the TabLayout by ID and stops at the first one missing. Both must be present, so a
 * returned binding has both fields set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

public final class ItemVideoDelMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager pagerVideoMore;

    @NonNull
    public final TabLayout tabVideoMore;

    private ItemVideoDelMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager pagerVideoMore, @NonNull TabLayout tabVideoMore) {
        this.rootView = rootView;
        this.pagerVideoMore = pagerVideoMore;
        this.tabVideoMore = tabVideoMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDelMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and adding happens
        // below. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_video_del_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDelMoreBinding bind(@NonNull View rootView) {
        // The ID is kept outside the block so the error path reports whichever lookup failed. If
        // pager_video_more is missing, tab_video_more is never searched.
        int id;
        missingId: {
            id = R.id.pager_video_more;
            ViewPager pagerVideoMore = (ViewPager) rootView.findViewById(id);
            if (pagerVideoMore == null) {
                break missingId;
            }

            id = R.id.tab_video_more;
            TabLayout tabVideoMore = (TabLayout) rootView.findViewById(id);
            if (tabVideoMore == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, which matches getRoot's return type.
            return new ItemVideoDelMoreBinding((LinearLayout) rootView, pagerVideoMore, tabVideoMore
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
