/*
 * Bottom popup for picking a colour filter while recording. onCreate binds the views, sets up a
 * horizontal FilterAdapter list and starts FilterDataLoadingTask. That task lists filter folders
 * from RecordCommon off the UI thread and hands them to notifyDataChanged. notifyDataChanged puts
 * a no-filter "原片" entry first, then one entry per folder named from its config file. A tap moves
 * the highlight, updates the name label and, if a listener is set, passes it an EffectInfo for the
 * chosen filter. Dismissing cancels a load that has not finished.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideosdk.common.struct.project.Source;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.adapter.FilterAdapter;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.record.OnFilterItemClickListener;
import com.telrivo.app.aliyun.record.RecordCommon;
import com.telrivo.app.aliyun.util.LanguageUtils;
import com.telrivo.app.bean.FliterInfoBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.utils.WindowUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类介绍：录制 滤镜
 */
public class RecordFliterPopupView extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private ViewHolder holder;
    private FilterDataLoadingTask filterLoadTask;
    private FilterAdapter filterAdapter;
    /**
     * Items in display order, with index 0 as the no-filter entry. This stays null until the load
     * task delivers its result.
     */
    private List<FliterInfoBean> fliterInfoBeans;
    private OnFilterItemClickListener onFilterItemClickListener;
    /**
     * Index in fliterInfoBeans of the highlighted item. It starts at 0 to match the "原片" entry,
     * which notifyDataChanged marks as selected.
     */
    private int lastSelectedPosition = 0;


    public RecordFliterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The holder is created only once per popup instance, so a repeated onCreate reuses the
        // views already bound.
        if (holder == null) {
            holder = new ViewHolder(this);
        }
        // The label starts on the no-filter name, matching the entry selected at index 0.
        holder.tv_filter_name.setText("原片");

        // The adapter must exist before initData starts the task, because notifyDataChanged adds
        // its items to filterAdapter.
        initAdapter();
        initData();
    }

    private void initAdapter() {
        holder.alivc_filter_list.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        holder.alivc_filter_list.addItemDecoration(new SpacesItemDecoration(getContext(),0)
                .setNoShowDivider(1,2)
                .setParam(R.color.transparent,10));
        filterAdapter = new FilterAdapter();

        View headerView = new View(getContext());
        headerView.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        filterAdapter.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL);


        View footerView = new View(getContext());
        footerView.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        filterAdapter.addFooterView(footerView, 0, LinearLayout.HORIZONTAL);

        filterAdapter.bindToRecyclerView(holder.alivc_filter_list);
        filterAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        filterLoadTask = new FilterDataLoadingTask(this);
        filterLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        try{
            // Tapping the item that is already selected does nothing, so the listener is not
            // called twice for the same filter.
            if (position == lastSelectedPosition) {
                return;
            }
            // The old item loses its flag and transparent border before the new one gets the flag
            // and a yellow border. For example, tapping 3 while 0 is selected clears 0, highlights
            // 3 and sets lastSelectedPosition to 3.
            fliterInfoBeans.get(lastSelectedPosition).setClickSelected(false);
            SparseArray<CircleImageView> sparseArray = filterAdapter.getSparseArray();
            CircleImageView circleImageView = sparseArray.get(lastSelectedPosition);
            circleImageView.setBorderColor(ContextCompat.getColor(getContext(),R.color.transparent));
            fliterInfoBeans.get(position).setClickSelected(true);
            CircleImageView circleImageView1 = sparseArray.get(position);
            circleImageView1.setBorderColor(ContextCompat.getColor(getContext(),R.color.color_ffcd2c));
            lastSelectedPosition = position;
            holder.tv_filter_name.setText(fliterInfoBeans.get(position).getFliterName());

            if (null != onFilterItemClickListener) {
                // The effect uses the filter folder path as its Source, with position as both the
                // source id and the effect id. Position 0 gives an empty path for the no-filter
                // entry.
                EffectInfo effectInfo = new EffectInfo();
                effectInfo.type = UIEditorPage.FILTER_EFFECT;
                Source source = new Source(fliterInfoBeans.get(position).getFliterPath());
                source.setId(String.valueOf(position));
                effectInfo.setSource(source);
                effectInfo.id = position;
                onFilterItemClickListener.onItemClick(effectInfo, position);
            }

        }catch (Exception e){
            // Any exception during the selection update is printed and the click is dropped. One
            // case is a tap made while fliterInfoBeans is still null.
            e.printStackTrace();
        }
    }

    /**
     * Holds the label and list views, bound by ButterKnife from the popup view itself.
     */
    static class ViewHolder {
        @BindView(R.id.tv_filter_name)
        TextView tv_filter_name;
        @BindView(R.id.alivc_filter_list)
        RecyclerView alivc_filter_list;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loads filter folder paths on AsyncTask's thread pool. It holds the popup only through a
     * WeakReference, so the result is dropped if the popup has already been collected.
     */
    private static class FilterDataLoadingTask extends AsyncTask<Void, String, List<String>> {

        private WeakReference<RecordFliterPopupView> contextWeakReference;

        FilterDataLoadingTask(RecordFliterPopupView view) {
            contextWeakReference = new WeakReference<>(view);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            return RecordCommon.getColorFilterList();
        }

        @Override
        protected void onPostExecute(List<String> provided) {
            // onPostExecute runs on the UI thread. After cancel(true) in onDismiss, AsyncTask
            // calls onCancelled instead, so no result reaches the popup.
            super.onPostExecute(provided);
            RecordFliterPopupView view = contextWeakReference.get();
            if (view != null) {
                view.notifyDataChanged(provided);
            }
        }
    }

    /**
     * Builds a fresh list and appends it to the adapter with addData. The first entry has an empty
     * path and is already selected.
     */
    private void notifyDataChanged(List<String> provided) {
        fliterInfoBeans = new ArrayList<>();

        FliterInfoBean fliterInfoBean = new FliterInfoBean("", "原片");
        fliterInfoBean.setClickSelected(true);

        fliterInfoBeans.add(fliterInfoBean);
        for(String path :provided){
            // Each folder path becomes one entry, named by reading that folder's config file
            // through getFilterName.
            FliterInfoBean fliterInfoBean1 = new FliterInfoBean(path, getFilterName(path));
            fliterInfoBeans.add(fliterInfoBean1);
        }


        filterAdapter.addData(fliterInfoBeans);
    }


    /**
     * 获取滤镜名称
     */
    private String getFilterName(String filterPath) {

        String configPath;
        // A Chinese locale reads config.json and any other locale reads configEn.json from the
        // filter folder. For example, folder f1 gives f1/configEn.json in English.
        if (LanguageUtils.isCHEN(getContext())) {
            configPath = filterPath + "/config.json";
        } else {
            configPath = filterPath + "/configEn.json";
        }
        StringBuffer stringBuffer = new StringBuffer();
        File file = new File(configPath);
        int i;
        try {
            FileReader fileReader = new FileReader(file);
            // The file is read one char at a time into the buffer. If it cannot be opened, the
            // buffer stays empty.
            while ((i = fileReader.read()) != -1) {
                stringBuffer.append((char) i);
            }
            fileReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String name;
        try {
            // An empty or malformed buffer raises JSONException and gives an empty name. A valid
            // object without "name" also gives an empty string through optString.
            JSONObject jsonObject = new JSONObject((stringBuffer.toString()));
            name = jsonObject.optString("name");

        } catch (JSONException e) {
            e.printStackTrace();
            name = "";
        }
        return name;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling stops a pending load from delivering into a dismissed popup. Setting the
        // field to null makes a second dismiss skip the cancel.
        if (filterLoadTask != null) {
            filterLoadTask.cancel(true);
            filterLoadTask = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_record_filter_effect;
    }

    /**
     * With no listener set, taps still move the highlight and the label but create no EffectInfo.
     */
    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }
}
