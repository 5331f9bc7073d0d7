/*
 * Pages a list of image URLs through a ViewPager, showing each as a full-width, zoomable picture
 * on a black background. The host calls bindData with the URL list before the pager asks for
 * pages, and getCount reads that list. instantiateItem reuses the page view cached for a position
 * or inflates a new one. It then has Glide load the bitmap and, once the bitmap arrives, sizes the
 * image view to the screen width with a proportional height. Tapping a picture closes the hosting
 * activity.
 */
package com.telrivo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telrivo.app.R;

import java.util.List;

public class PictureSimpleFragmentAdapter extends PagerAdapter {

    /**
     * Page views keyed by pager position, so returning to a position reuses its inflated layout
     * instead of inflating it again.
     */
    private SparseArray<View> mCacheView;
    private Context context;
    /**
     * Read once in the constructor; every loaded picture is laid out at this width.
     */
    private final int mScreenWidth;
    private List<String> datas;

    private static final int MAX_CACHE_SIZE = 20;

    public PictureSimpleFragmentAdapter(Context context) {
        this.context = context;
        mCacheView = new SparseArray<>();
        mScreenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        // Zero pages until bindData has supplied a list.
        return datas != null ? datas.size() : 0;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it are seen by getCount and
     * instantiateItem.
     */
    public void bindData(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view always leaves the container, but its cache entry is removed only while the
        // cache holds more than MAX_CACHE_SIZE (20) views; below that, destroyed pages stay cached
        // for reuse.
        container.removeView((View) object);
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cache hit reuses the view as it is; only a miss inflates a view and registers it, so
        // each position keeps one view.
        View contentView = mCacheView.get(position);
        if (contentView == null) {
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_image_preview, container, false);
            contentView.setBackground(new ColorDrawable(Color.BLACK));
            mCacheView.put(position, contentView);
        }
        PhotoView imageView = (PhotoView) contentView.findViewById(R.id.preview_image);
        SubsamplingScaleImageView longImg = (SubsamplingScaleImageView) contentView.findViewById(R.id.longImg);
        ImageView ivPlay = (ImageView) contentView.findViewById(R.id.iv_play);
        // The preview layout also has a long-image view and a play icon; both stay hidden so the
        // picture shows only in the PhotoView.
        longImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        // The URL at this position loads as a bitmap, with color_333333 shown while loading and on
        // failure; the listener sizes the view before Glide sets the bitmap.
        Glide.with(context)
                .asBitmap()
                .load(datas.get(position))
                .error(R.color.color_333333)
                .placeholder(R.color.color_333333)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, which then shows the
                        // error colour.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int realWidth = resource.getWidth();
                        int realHeight = resource.getHeight();

                        float min = Math.min(realWidth, realHeight);
                        float max = Math.max(realHeight, realWidth);

                        // A bitmap with a zero or negative side has no usable aspect ratio, so the
                        // view size is left as it was.
                        if (min <= 0 || max <= 0) {
                            return false;
                        }

                        // Scales the height to the screen width, keeping the bitmap's aspect ratio.
                        int calHeight =(int) Math.ceil(mScreenWidth * ((float) realHeight / realWidth));
                        // Example: on a 1080-pixel screen an 800×1200 bitmap gives ceil(1080 ×
                        // 1200 / 800) = 1620, so the view becomes 1080×1620. The cast needs the
                        // image view's layout params to be FrameLayout params.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        // 计算图片的高度。
                        layoutParams.width = mScreenWidth;
                        // The view takes the scaled height and is centered in the page.
                        layoutParams.height = calHeight;
                        layoutParams.gravity = Gravity.CENTER;
                        // False lets Glide go on to set the bitmap into the PhotoView.
                        return false;
                    }
                })
                .into(imageView);
        // The context is cast to Activity here, so the adapter must be built with an Activity; any
        // other Context fails the cast on tap.
        imageView.setOnViewTapListener((view, x, y) -> ((Activity) context).finish());
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match a page to
        // its view.
        return view == object;
    }
}
