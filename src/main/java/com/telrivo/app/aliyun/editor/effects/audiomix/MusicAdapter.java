/*
 * Binds each online track's row, and refreshes a row's download bar when updateProgress() gets
 * news for its url. The bar shows only while the track's info has status "download" and a known
 * size; otherwise it is hidden.
 */
package com.telrivo.app.aliyun.editor.effects.audiomix;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.util.TimeFormatterUtils;
import com.telrivo.app.bean.MusicTemplateBean;
import com.telrivo.app.download.DownloadInfo;
import com.telrivo.app.weight.ProgressBarView;

/**
 * Online music list: cover, title, publisher, length, and the download progress of a track.
 */
public class MusicAdapter extends BaseQuickAdapter<MusicTemplateBean, BaseViewHolder> {

    public MusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicTemplateBean item) {
        helper.setText(R.id.tv_music_title, item.getMusicTitle());
        helper.setText(R.id.tv_music_publish, item.getPublishUser());
        // The template's length is in seconds.
        helper.setText(R.id.tv_duration, TimeFormatterUtils.formatTime(item.getDuration() * 1000));
        Glide.with(mContext).load(item.getCoverUrl()).placeholder(R.color.color_333333)
                .error(R.color.color_333333).into((android.widget.ImageView) helper.getView(R.id.iv_cover));
        ProgressBarView progressBar = helper.getView(R.id.loading_pbar);
        DownloadInfo info = item.getDownloadInfo();
        // A positive total guards the division: 300 of 1200 gives 25.
        if (info != null && "download".equals(info.getDownloadStatus()) && info.getTotal() > 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) (info.getProgress() * 100 / info.getTotal()));
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the download state of the row whose track has the info's url.
     */
    public void updateProgress(DownloadInfo info) {
        for (int i = 0; i < mData.size(); i++) {
            MusicTemplateBean bean = mData.get(i);
            // Rows without download info are skipped; only the first row whose url matches is
            // updated.
            if (bean.getDownloadInfo() != null && bean.getDownloadInfo().getUrl().equals(info.getUrl())) {
                bean.setDownloadInfo(info);
                // Header rows come before the data in the adapter, so the data index is shifted by
                // their count.
                notifyItemChanged(i + getHeaderLayoutCount());
                return;
            }
        }
    }
}
