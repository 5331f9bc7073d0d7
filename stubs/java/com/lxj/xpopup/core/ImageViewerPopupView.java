package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the popup library's ImageViewerPopupView: a full-screen pager of images loaded
 * through the XPopupImageLoader. Turning a page tells the OnSrcViewUpdateListener; a tap on an
 * image dismisses the viewer.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> urls = new ArrayList<>();
    private int position;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private View.OnLongClickListener longPressListener;
    private ImageView srcView;
    private int bgColor;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public void setImageUrls(List<?> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
    }

    public void setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
    }

    public void setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setLongPressListener(View.OnLongClickListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    /** The thumbnail the current page belongs to. */
    public void updateSrcView(ImageView imageView) {
        // srcView is only stored and never read in this stub, while the library uses this
        // thumbnail as the start and end point of the viewer's zoom animation.
        this.srcView = imageView;
    }

    @Override
    protected void onCreate() {
        ViewPager pager = new ViewPager(getContext());
        pager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (imageLoader != null) {
                    imageLoader.loadImage(index, urls.get(index), imageView);
                }
                imageView.setOnClickListener(v -> dismiss());
                imageView.setOnLongClickListener(longPressListener);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
                }
            }
        });
        addInnerContent(pager);
    }

    @Override
    protected void onShow() {
        setBackgroundColor(bgColor);
    }
}
