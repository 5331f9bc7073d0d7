/*
 * Lets the user pick up to three personal tags from the server's list and save them. The tags
 * passed in arrive as one pipe-separated intent extra and seed selectList. The flow layout shows
 * selectList as removable chips, and the three-column grid shows every available tag and is given
 * the same list as its selection. Tapping a grid tag adds it, and tapping a chip removes it, with
 * each change redrawing the matching grid cell. Saving sends the ids of the selected tags to the
 * server, posts the pipe-joined names on EventBus and closes the screen.
 */
package com.telrivo.app.activity.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telrivo.app.R;
import com.telrivo.app.adapter.ModifyPersonTagAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.TagInfoResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.weight.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑标签
 */
public class ModifyTagActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ModifyPersonTagAdapter tagAdapter;
    /**
     * Names of every available tag in server order; grid positions index into this list.
     */
    private List<String> tagList = new ArrayList<>();
    private List<String> selectList = new ArrayList<>();
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private String tags;
    /**
     * Maps tag name to server id; it is filled only by getTagData and read when saving, so a
     * selected tag absent from the server's list has no entry.
     */
    private Map<String, String> ids = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_tag;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadView(headerView,getString(R.string.txt_tag));
        tags = getIntent().getExtras().getString("intent_tags","");
        if(!TextUtils.isEmpty(tags)){
            // split takes a regex, so the pipe is escaped; for example "a|b" yields ["a","b"].
            String[] split = tags.split("\\|");
            for(int i =0;i < split.length;i++){
                selectList.add(split[i]);
            }
        }
        // Both adapters are created before getTagData, because its callback calls into tagAdapter.
        initMyTagAdapter();
        initSelectAdapter();
        getTagData();
    }

    /**
     * 我自己的标签列表
     */
    private void initMyTagAdapter() {
        flowLayoutAdapter = new FlowLayoutAdapter<String>(selectList) {
            @Override
            public void bindDataToView(ViewHolder holder, int i, String s) {
                holder.setText(R.id.tv_tag,s);
            }

            @Override
            public void onItemClick(int i, String s) {
                // The name is read before removal so the grid cell showing that tag can be found
                // in tagList and redrawn.
                String tag = selectList.get(i);
                remove(i);
                tagAdapter.notifyItemChanged(tagList.indexOf(tag));
            }

            @Override
            public int getItemLayoutID(int i, String s) {
                return R.layout.item_remove_tag;
            }
        };
        flsv.setAdapter(flowLayoutAdapter);
    }

    private void initSelectAdapter() {
        tagAdapter  = new ModifyPersonTagAdapter(tagList);
        recyclerview.addItemDecoration(new GridItemDecoration(3, ScreenUtils.dip2px(this,19),false));
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        recyclerview.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(this);
    }

    private void getTagData() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).selectUsableTags(),new RespSuccessCallBack<List<TagInfoResponse>>(){
            @Override
            protected void onCallSuccess(List<TagInfoResponse> tagInfoResponses) {
                tagAdapter.setSelectList(selectList);
                // A null or empty response leaves the grid with no tags and ids empty, but the
                // selection handed over above still stands.
                if(tagInfoResponses != null && !tagInfoResponses.isEmpty()){
                    for(TagInfoResponse infoResponse : tagInfoResponses){
                        tagList.add(infoResponse.getTagName());
                        ids.put(infoResponse.getTagName(),infoResponse.getId());
                    }
                    tagAdapter.setNewData(tagList);
                }
            }
        });
    }

    @OnClick({R.id.btn_save_tag})
    public void onViewClick(View view){
        if(view.getId() == R.id.btn_save_tag){
            // The label request runs asynchronously; the event is posted and the screen finished
            // without waiting for its result.
            addAssociatedLabel();
            // This local shadows the tags field, so the value received from the intent is left
            // untouched.
            String tags = "";
            if(selectList.isEmpty()){
                tags = "";
            }else{
                StringBuffer buffer = new StringBuffer();
                for(String tag : selectList){
                    buffer.append(tag);
                    buffer.append("|");
                }
                // Drops the trailing separator: ["a","b"] builds "a|b|", which becomes "a|b".
                tags = buffer.toString().substring(0,buffer.toString().length() - 1);
            }
            EventBus.getDefault().post(new EventMessage(120,tags));
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String tag = (String) adapter.getItem(position);
        // Already-selected tags are ignored, so each tag appears at most once in the selection.
        if(selectList.contains(tag)){
            return;
        }
        // The cap is checked before adding, so grid taps cannot grow the selection beyond three.
        if(selectList.size() == 3){
            ToastUtil.shortToast("最多只能选3个");
            return;
        }
        flowLayoutAdapter.add(tag);
        adapter.notifyItemChanged(position);
    }

    /**
     * 关联标签到用户
     */
    private void addAssociatedLabel() {
        String ids_string = "";
        if (selectList.isEmpty()) {
            ids_string = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (String tag : selectList) {
                String id = ids.get(tag);
                // Tags with no known id are left out of the request instead of being sent as empty
                // entries.
                if (id == null) {
                    continue;
                }
                buffer.append(id);
                buffer.append(",");
            }
            // Trims the trailing comma, so ids "7" and "9" give "7,9"; if every tag was skipped,
            // the buffer is empty and an empty string is sent.
            ids_string = buffer.length() == 0 ? "" : buffer.toString().substring(0, buffer.toString().length() - 1);
        }
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAssociatedLabel(ids_string), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("更新个人信息成功");
            }
        });
    }
}
