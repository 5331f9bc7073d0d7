/*
 * Shows a swipeable full-screen preview of pictures whose URLs arrive in the intent extras. It
 * opens at a given position and keeps a "current/total" title in step with the page. The back
 * button finishes the activity. The pager adapter receives the same URL list that the title
 * counts.
 */
package com.telrivo.app.activity.release;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.telrivo.app.R;
import com.telrivo.app.adapter.PictureSimpleFragmentAdapter;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.preview_pager)
    PreviewViewPager preview_pager;

    //全部图片的集合
    private List<String> pictureUrls = new ArrayList<>();
    //当前显示的position
    private int currentIndex;

    @Override
    protected void setStatusBar() {
        setStatusBar(this, ContextCompat.getColor(this, R.color.color_272727));
        setNavigationBarColor(Color.BLACK);
    }

    @Override
    protected void initData() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        // Without extras, the pager gets no adapter and the title stays unset.
        if (extras != null) {
            // The starting position defaults to 0 when no "index" extra is given.
            currentIndex = extras.getInt("index", 0);
            pictureUrls = extras.getStringArrayList("pictureUrls");
            // The title is set here because the page listener is added after setCurrentItem, so it
            // is not called for the first page.
            setTextTitle(currentIndex);
            PictureSimpleFragmentAdapter adapter = new PictureSimpleFragmentAdapter(this);
            adapter.bindData(pictureUrls);
            preview_pager.setAdapter(adapter);
            preview_pager.setCurrentItem(currentIndex);
            preview_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    setTextTitle(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private void setTextTitle(int index) {
        // Converts the zero-based index to a one-based position, for example index 2 of 5 shows
        // "3/5".
        tv_title.setText((index + 1) + "/" + pictureUrls.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_preview;
    }

}
