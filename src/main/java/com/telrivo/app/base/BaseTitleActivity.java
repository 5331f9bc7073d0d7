package com.telrivo.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.telrivo.app.R;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeadView;

/**
 * Screen with the shared title bar. The subclass calls setContentView(layout) in onCreate; the
 * layout goes below the head_base_title bar inside activity_base_title, then ButterKnife binds and
 * initHeadView(), initData() and initListener() run in that order.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private HeadView baseHeadView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void setStatusBar() {
        setWhiteStatusBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base_title, null);
        ViewStub stub = root.findViewById(R.id.view_stub_base_head);
        stub.setLayoutResource(R.layout.head_base_title);
        baseHeadView = new HeadView(stub.inflate());
        FrameLayout content = root.findViewById(R.id.content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        super.setContentView(root);
        bindViews();
        setStatusBar();
        initHeadView();
        initData();
        initListener();
    }

    public HeadView getBaseHeadView() {
        return baseHeadView;
    }

    /**
     * White status bar with dark icons; subclasses may add to it.
     */
    protected void setWhiteStatusBar() {
        StatusBarUtil.setWhiteStatusBar(this);
    }

    protected abstract void initHeadView();

    protected abstract void initListener();
}
