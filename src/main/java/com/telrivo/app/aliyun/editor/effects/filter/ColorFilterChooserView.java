/*
 * Color filter chooser built on the base list panel. Its first row is an original entry that
 * applies no filter, followed by one row per directory from EditorCommon.getColorFilterList, each
 * named from that directory's config file. A click moves the selection flag and the highlighted
 * border from the previous row to the clicked one. It also updates the name label, records the
 * name for event tracking and posts a SelectColorFilter message through Dispatcher. The list index
 * of each row equals its click position.
 */
package com.telrivo.app.aliyun.editor.effects.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aliyun.svideosdk.common.struct.project.Source;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.FilterAdapter;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.msg.Dispatcher;
import com.telrivo.app.aliyun.editor.msg.body.SelectColorFilter;
import com.telrivo.app.aliyun.editor.util.EditorCommon;
import com.telrivo.app.bean.FliterInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 色彩滤镜控制器view
 *
 */
public class ColorFilterChooserView extends BaseSomeChooserView<FliterInfoBean> {
    /**
     * Index 0 of this list is the no-filter entry, so a click position indexes it directly.
     */
    private List<FliterInfoBean> fliterInfoBeans;

    public ColorFilterChooserView(Context context) {
        this(context, null);
    }

    public ColorFilterChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFilterChooserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Clicking the row that is already selected does nothing, so the same filter is not
            // posted again.
            if (position == lastSelectedPosition) {
                return;
            }
            //1. 选择项的调整
            fliterInfoBeans.get(this.lastSelectedPosition).setClickSelected(false);
            // The adapter's sparse array maps positions to round thumbnails. The previous
            // thumbnail's border is made transparent and the clicked one gets the highlight color.
            SparseArray<CircleImageView> childAry = filterAdapter.getSparseArray();
            CircleImageView lastItem = childAry.get(this.lastSelectedPosition);
            lastItem.setBorderColor(ContextCompat.getColor(getContext(), R.color.transparent));

            fliterInfoBeans.get(position).setClickSelected(true);
            CircleImageView curItem = childAry.get(position);
            curItem.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_ffcd2c));
            this.lastSelectedPosition = position;
            getTvChangeName().setText(fliterInfoBeans.get(this.lastSelectedPosition).getFliterName());
            //点击事件上传的埋点
            EditorActivity.eventMaps.put("colorName", fliterInfoBeans.get(this.lastSelectedPosition).getFliterName());

            //记录选中滤镜的信息
            EffectInfo effectInfo = new EffectInfo();
            effectInfo.type = UIEditorPage.FILTER_EFFECT;
            Source source;
            // Position 0 is the original entry, so its Source gets a null path and no filter file.
            // Every other row uses its directory path. For example, a click on row 2 posts a
            // Source with id "2" and effect id 2.
            if (position == 0) {
                source = new Source(null);
            } else {
                source = new Source(fliterInfoBeans.get(this.lastSelectedPosition).getFliterPath());
            }
            source.setId(String.valueOf(position));
            effectInfo.setSource(source);
            effectInfo.id = position;
            Dispatcher.getInstance().postMsg(new SelectColorFilter.Builder().effectInfo(effectInfo).index(position).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleName() {
        return getContext().getString(R.string.alivc_editor_effect_filter);
    }

    @Override
    protected List<FliterInfoBean> getListData() {
        // Each call builds a new list and replaces the field. The first entry has an empty path
        // and starts selected, which matches lastSelectedPosition 0.
        fliterInfoBeans = new ArrayList<>();
        List<String> parentDirList = EditorCommon.getColorFilterList(getContext());
       (fliterInfoBeans).add(new FliterInfoBean("","原片"));
        fliterInfoBeans.get(0).setClickSelected(true);
        getTvChangeName().setText(fliterInfoBeans.get(0).getFliterName());
        for (String dir : parentDirList) {
            // Each name comes from the directory's language-specific config file and is empty if
            // that file cannot be read.
            FliterInfoBean fliterInfoBean = new FliterInfoBean(dir,getFilterName(dir));
            fliterInfoBeans.add(fliterInfoBean);
        }

        return fliterInfoBeans;
    }

    private FilterAdapter filterAdapter;
    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is created once and reused, because onItemClick reads the sparse array of
        // the same instance that the base class bound to the list.
        if (filterAdapter==null){
            filterAdapter = new FilterAdapter();
        }
        return filterAdapter;
    }

    @Override
    protected String getDefaultMiddleName() {
        return "原片";
    }

    /**
     * 是否展示title和确定按钮的View
     *
     * @return true表示需要
     */
    @Override
    public boolean isShowSelectedView() {
        return true;
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }
}
