/*
 * Lets the user pick tags and then moves on to MainActivity. initData registers for EventBus
 * events, builds a three-column grid and fetches the usable tags, which are added through the
 * adapter on success. Selections arrive in onEvent as code-101 messages, replace selectList and
 * update the counter. The finish button opens MainActivity at once when nothing is selected.
 * Otherwise it first posts the selections joined with commas and opens MainActivity only if that
 * request succeeds. onDestroy unregisters from EventBus.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.adapter.PersonTagAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.TagInfoResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalTagActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.tv_tag_total)
    TextView tv_tag_total;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private PersonTagAdapter tagAdapter;
    private List<TagInfoResponse> tagList = new ArrayList<>();
    /**
     * Latest selection received through EventBus. It stays null until the first code-101 message,
     * and the finish button treats null the same as an empty list.
     */
    private List<String> selectList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_tag;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // Registering before the tag request starts lets onEvent receive selections for the whole
        // life of the screen. onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        initHeadView(headerView, getString(R.string.txt_personal_info));

        initAdapter();

        getTagData();
    }

    private void initAdapter() {
        tagAdapter = new PersonTagAdapter(tagList);
        // The 10 dp spacing is converted to pixels. The span count of 3 matches the
        // GridLayoutManager below.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 10), false));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(tagAdapter);
    }

    private void getTagData() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).selectUsableTags(), new RespSuccessCallBack<List<TagInfoResponse>>() {
            @Override
            protected void onCallSuccess(List<TagInfoResponse> result) {
                tagAdapter.addData(result);
            }
        });
    }

    @OnClick({R.id.btn_finish})
    public void onViewClick(View v) {
        int id = v.getId();
        // With no selection the user skips straight to MainActivity. Because of the early return,
        // the click event below is recorded only on the submit path.
        if (id == R.id.btn_finish) {
            if (selectList == null || selectList.isEmpty()) {
                openActivity(MainActivity.class);
                finish();
                return;
            } else {
                addAssociatedLabel();
            }
        }
        UMEventUtils.clickCommonEvent(v);
    }

    private void addAssociatedLabel() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : selectList) {
            // Example: ["a","b"] builds "a,b,", and the substring below drops the last character,
            // sending "a,b".
            stringBuffer.append(s).append(",");
        }
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAssociatedLabel(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1)),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String result) {
                        // The screen closes only after the labels request succeeds, so the user
                        // stays here otherwise.
                        openActivity(MainActivity.class);
                        finish();
                    }
                });
    }

    /**
     * eventbus 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message == null) return;
        int code = message.getCode();
        if (code == 101) {
            selectList = message.getData();
            int size = selectList.size();
            // Shows the count out of three; two selections give "(2/3)".
            tv_tag_total.setText(String.format("(%d/3)", size));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
