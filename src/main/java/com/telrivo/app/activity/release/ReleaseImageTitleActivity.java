/*
 * Builds the picture-post form: a 3-column picture grid backed by GridImageAdapter, a title capped
 * at 20 characters and a body watched by a 200-count listener. The adapter's add tile opens the
 * picture selector, and the selector's result goes back to that same adapter. release() reads the
 * adapter's list and both fields, validates them, posts them on the default EventBus and finishes.
 * The activity is subscribed to that bus from initData until onDestroy, which is how the discard
 * popup is able to close it.
 */
package com.telrivo.app.activity.release;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.telrivo.app.R;
import com.telrivo.app.adapter.GridImageAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.FullyGridLayoutManager;
import com.telrivo.app.dialog.ReleaseImagePopupView;
import com.telrivo.app.listener.AddEditTextListener;
import com.telrivo.app.listener.SelectPicCallBack;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picture post editor: up to 9 compressed pictures, a title and a body. Publishing hands them to
 * the Community tab as event 133 (list = pictures, data = [title, body]), which uploads them.
 * Leaving with unsaved input asks first (ReleaseImagePopupView posts "type_release_image").
 */
public class ReleaseImageTitleActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The same cap goes to the adapter and to the picker, so the grid and the selector both stop
     * at 9.
     */
    private final int maxSelectNum = 9;
    private GridImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_image_title;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; onEvent can only fire in between.
        EventBus.getDefault().register(this);
        et_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_content.addTextChangedListener(new AddEditTextListener(et_content, tv_total_num, 200));
        recyclerview.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 11), false));
        mAdapter = new GridImageAdapter(this, this::onAddPicClick);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerview.setAdapter(mAdapter);
    }

    private void onAddPicClick() {
        closeInputMethod(this);
        // Closes the keyboard first, then passes the current pictures and the cap of 9 to the
        // picker.
        PictureSelectUtil.startSelectPic(this, 2, maxSelectNum, mAdapter.getData(), new SelectPicCallBack(mAdapter));
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onBtnClick(View view) {
        // Taps that come too close together are dropped before any tracking or action.
        if (FastClickUtil.isFastClick()) return;
        UMEventUtils.clickCommonEvent(view);
        if (view.getId() == R.id.iv_left) {
            // Back goes through onBackPressed, so the discard prompt also applies to the header
            // button.
            onBackPressed();
        } else if (view.getId() == R.id.tv_right) {
            release();
        }
    }

    private void release() {
        // A new list, so the list that is posted does not change if the adapter's data changes
        // after finish.
        List<LocalMedia> list = new ArrayList<>(mAdapter.getData());
        String title = et_title.getText().toString().trim();
        // Pictures are checked before the title, and the body may be empty. For example, one
        // picture with the title "  " trims to empty and stops at the title check.
        if (list.isEmpty()) {
            ToastUtil.shortToast("请至少选择一张图片");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast("请输入标题");
            return;
        }
        closeInputMethod(this);
        // The body is trimmed too, so a blank body is sent as an empty string.
        EventBus.getDefault().post(new EventMessage(133, list, Arrays.asList(title, et_content.getText().toString().trim())));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Uses raw lengths, so a title of only spaces counts as input here even though release()
        // would reject it.
        boolean hasInput = !mAdapter.getData().isEmpty() || et_title.getText().length() > 0 || et_content.getText().length() > 0;
        if (!hasInput) {
            super.onBackPressed();
            return;
        }
        closeInputMethod(this);
        // The activity is not finished here; it stays open until the popup's discard event reaches
        // onEvent.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new ReleaseImagePopupView(this))
                .show();
    }

    /**
     * "type_release_image": the user chose to drop this post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {
        // Every String posted on the default bus arrives here while the activity is registered;
        // any other value is ignored.
        if (TextUtils.equals(type, "type_release_image")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
