/*
 * Abstract base for a chooser panel that holds one horizontal list filling the panel, with a title
 * above it and a name label below it. init inflates the layout and fills both labels from subclass
 * hooks. It then sets up the adapter that getAdapter returns and adds the rows from getListData.
 * Subclasses supply the title, the default label, the rows and the adapter, and they override
 * onItemClick, which does nothing here. getFilterName reads a display name from a filter
 * directory's config file.
 */
package com.telrivo.app.aliyun.editor.effects.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.util.LanguageUtils;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.utils.WindowUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含一个列表，列表内容占满的顶部选择器控制器abstract父类
 *
 */
public abstract  class BaseSomeChooserView<T> extends BaseChooser implements BaseQuickAdapter.OnItemClickListener {

    /**
     * 滤镜的列表
     */
    private RecyclerView mListView;

    /**
     * 顶部 名字
     */
    private TextView tv_title;

    /**
     * 底部名字
     */
    private TextView mTvChangeName;

    /**
     * Subclasses compare each click position against this index and then update it. It starts at
     * 0, the first row.
     */
    public int lastSelectedPosition = 0;

    private BaseQuickAdapter baseQuickAdapter;

    public TextView getTvChangeName() {
        return mTvChangeName;
    }

    public BaseSomeChooserView(Context context) {
        this(context, null);
    }

    public BaseSomeChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSomeChooserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView getRecyclerView() {
        return mListView;
    }

    /**
     * The order of steps matters. The views must be found before the labels are set and the list
     * is configured. initAdapter must also run before initData, because initData adds rows to the
     * adapter that initAdapter obtains.
     */
    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_filter_effect, this);
        mListView = findViewById(R.id.alivc_filter_list);
        mTvChangeName = findViewById(R.id.tv_filter_name);

        tv_title = findViewById(R.id.tv_title);

        tv_title.setText(getTitleName());

        mTvChangeName.setText(getDefaultMiddleName());
        initAdapter();
        initData();
    }

    /**
     * 底部默认显示的名字
     */
    protected abstract String getDefaultMiddleName();

    /**
     * 对应 ：滤镜
     *
     * @return 顶部标题
     */
    protected abstract String getTitleName();

    private void initData() {
        baseQuickAdapter.addData(getListData());
    }

    /**
     * 获取 列表数据
     *
     * @return 列表数据
     */
    protected abstract List<T> getListData();


    protected abstract BaseQuickAdapter getAdapter();


    /**
     * Rows are laid out horizontally with a spacing decoration. The start and end of the list are
     * padded by transparent spacer views, 14dp wide and full height, added as a horizontal header
     * and footer. bindToRecyclerView then attaches the adapter to the list, and
     * setOnItemClickListener routes clicks back to this view's onItemClick.
     */
    private void initAdapter() {
        baseQuickAdapter = getAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mListView.addItemDecoration(new SpacesItemDecoration(getContext(), 0)
                .setNoShowDivider(1, 2)
                .setParam(R.color.transparent, 10));
        View headerView = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14F), -1);
        headerView.setLayoutParams(layoutParams);
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        baseQuickAdapter.addHeaderView(headerView, -1, 0);
        View footerView = new View(getContext());
        LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14F), -1);
        footerView.setLayoutParams(footerLayoutParams);
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        baseQuickAdapter.addFooterView(footerView, 0, 0);
        baseQuickAdapter.bindToRecyclerView(mListView);
        baseQuickAdapter.setOnItemClickListener(this);
    }

    /**
     * 读取滤镜目录下配置文件中的名字
     *
     * @param parent 滤镜目录
     * @return 滤镜名字，读取失败时为空
     */
    public String getFilterName(String parent) {
        // Chinese locales read config.json and every other locale reads configEn.json. For
        // example, with a Chinese locale the parent /x/f1 becomes /x/f1/config.json.
        String path = "";
        if (LanguageUtils.isCHEN(getContext())){
            //有两个 config文件 一个是英文 一个是汉字
            path = parent + "/config.json";
        }else {
            path = parent + "/configEn.json";
        }
        String name = "";
        StringBuffer sb;
        String tmp;
        FileReader fr;
        File file = new File(path);
        int b;
        sb = new StringBuffer();
        // The file is read one character at a time. On an IOException the trace is printed and
        // whatever was read so far is kept, so a missing file leaves the text empty.
        try {
            fr = new FileReader(file);
            while ((b = fr.read()) != -1) {
                sb.append((char) b);
            }
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tmp = sb.toString();
        // Empty or malformed text makes the JSONObject constructor throw, which is printed and
        // leaves the name empty. optString also yields an empty string when the name key is
        // absent.
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            name = jsonObject.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }



    /**
     * 是否展示title和确定按钮的View
     *
     * @return true表示需要
     */
    @Override
    public boolean isShowSelectedView() {
        return false;
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }


    /**
     * Subclasses that react to clicks override this.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
