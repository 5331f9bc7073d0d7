/*
 * Supplies banner pages from a list of image URLs, each page showing its picture fitted to the
 * view and a "current/total" counter. The picture is loaded only while the given activity is still
 * alive.
 */
package com.telrivo.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivo.app.R;
import com.telrivo.app.help.TransformationUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageNumAdapter extends BannerAdapter<String, ImageNumAdapter.BannerViewHolder> {
    private Activity activity;

    public ImageNumAdapter(Activity activity, List<String> mDatas) {
        //设置数据
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public ImageNumAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new ImageNumAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindView(ImageNumAdapter.BannerViewHolder holder, String data, int position, int size) {
        // Glide.with throws when given a destroyed activity, so the load is skipped once the
        // activity is finishing or destroyed; the counter below is still set.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).asBitmap().load(data).error(R.color.color_eeeeee).placeholder(R.color.color_eeeeee) .fitCenter().into(new TransformationUtils(holder.imageView));
        }
        // The position is zero-based, so the first of three pages reads "1/3".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}
