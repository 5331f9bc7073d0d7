/*
 * Bottom popup for typing a reply to a comment. onCreate binds the views, builds a horizontal
 * strip of suggested comments, installs the listeners and requests the suggestions from the
 * server. Tapping a suggestion merges its text into the input and reports its use. A global-layout
 * listener on the window decor view tracks the soft keyboard and closes the popup once the
 * keyboard hides after having been shown. onDismiss removes that listener and resets the keyboard
 * counter, so each showing starts fresh.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.adapter.AlternativeCommentAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.AlternativeCommentBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.OnInputLayoutChangeListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.WindowUtil;

import java.util.List;

/**
 * 评论区回复
 **/
public class AddReplyCommentPopup extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private EditText etCommot;

    private OnInputLayoutChangeListener onInputLayoutChangeListener;

    /**
     * Stays 0 until the keyboard first appears, then 1; until then a "keyboard hidden" event is
     * ignored instead of closing the popup.
     */
    private int firstShowSoftInput = 0;

    private RecyclerView alternative_recyclerView;
    private AlternativeCommentAdapter alternativeCommentAdapter;
    private String commentUserName;

    /**
     * Only page 1 of 10 suggestions is ever requested; pageNum is never advanced.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public AddReplyCommentPopup(Context context, String commentUserName) {
        super(context);
        this.commentUserName = commentUserName;
    }

    /**
     * Order matters: setListener and initAdapter need the views found above, and
     * getAlternativeComment needs the adapter. Any exception in this block is printed, not
     * rethrown.
     */
    protected void onCreate() {
        try {
            etCommot = findViewById(R.id.edit_commentary);
            alternative_recyclerView = findViewById(R.id.alternative_recyclerView);
            initAdapter();
            setListener();
            getAlternativeComment();

            // With a target name, the edit icon is hidden and a 14dp left margin replaces its
            // space, and the hint becomes "回复 @name".
            if (!TextUtils.isEmpty(commentUserName)) {
                findViewById(R.id.iv_edit).setVisibility(GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) etCommot.getLayoutParams();
                layoutParams.leftMargin = WindowUtil.dip2px(getContext(), 14);
                etCommot.setLayoutParams(layoutParams);
                etCommot.setHint("回复 ".concat("@").concat(commentUserName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //备选评论
    private void initAdapter() {
        alternative_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The divider settings are passed straight to SpacesItemDecoration with a transparent
        // colour and the value 10.
        alternative_recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 0)
                .setNoShowDivider(1, 2).setParam(R.color.transparent, 10));
        alternativeCommentAdapter = new AlternativeCommentAdapter(R.layout.item_alternative_comment_layout);
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // Transparent 14dp-wide header and footer views pad the start and end of the horizontal
        // strip.
        alternativeCommentAdapter.addHeaderView(view, -1, LinearLayout.HORIZONTAL);

        View view2 = new View(getContext());
        view2.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        view2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        alternativeCommentAdapter.addFooterView(view2, 0, LinearLayout.HORIZONTAL);

        alternative_recyclerView.setAdapter(alternativeCommentAdapter);
        alternativeCommentAdapter.setOnItemClickListener(this);
    }

    //获取备选评论
    private void getAlternativeComment() {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).getAlternativeComment(pageNum, pageSize),
                new RespSuccessCallBack<AlternativeCommentBean>() {
                    @Override
                    protected void onCallSuccess(AlternativeCommentBean data) {
                        if (data != null) {
                            List<AlternativeCommentBean.AlternativeVO> alternativeComments = data.getAlternativeComments();
                            // A null body, a null list or an empty list all hide the strip.
                            if (alternativeComments == null || alternativeComments.isEmpty()) {
                                alternative_recyclerView.setVisibility(GONE);
                            } else {
                                alternative_recyclerView.setVisibility(VISIBLE);
                                // addData appends, so each successful response adds to the rows
                                // already shown.
                                alternativeCommentAdapter.addData(alternativeComments);
                            }
                        } else {
                            alternative_recyclerView.setVisibility(GONE);
                        }
                    }
                });
    }

    private void setListener() {
        onInputLayoutChangeListener = new OnInputLayoutChangeListener(getWindowDecorView()) {
            @Override
            public void onLayoutChange(boolean show) {
                // Example: keyboard opens (counter 0 to 1), then closes, so dismiss runs. A close
                // event before any open does nothing.
                if (firstShowSoftInput == 0) {
                    //第一次显示软键盘
                    if (show) {
                        firstShowSoftInput++;
                    }
                } else {
                    if (!show) {
                        dismiss();
                    }
                }
            }
        };
        findViewById(R.id.tv_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send only checks that the text is non-empty and then dismisses. The text stays
                // readable afterwards through getComment.
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtil.shortToast("写点什么");
                    return;
                }
                dismiss();
            }
        });
        // Registered on the decor view, so the listener sees layout changes of the whole window,
        // including the keyboard resizing it.
        getWindowDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onInputLayoutChangeListener);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Removing the listener stops it from firing, and calling dismiss, after the popup is
        // gone.
        getWindowDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onInputLayoutChangeListener);
        firstShowSoftInput = 0;
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_comment_bottom_popup;
    }

    public String getComment() {
        return etCommot.getText().toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example merge: the input holds "Nice" and the tapped suggestion is "Great", so the text
        // becomes "Nice,Great". An empty input takes the suggestion alone.
        AlternativeCommentBean.AlternativeVO alternativeVO = (AlternativeCommentBean.AlternativeVO) adapter.getItem(position);
        if (TextUtils.isEmpty(getComment())) {
            etCommot.setText(alternativeVO.getCommentContent());
        } else {
            etCommot.setText(getComment().concat(",").concat(alternativeVO.getCommentContent()));
        }
        // Puts the cursor at the end of the merged text.
        etCommot.setSelection(getComment().length());
        //添加备选留言文本总使用次数
        addAlternativeCount(alternativeVO.getId());
    }

    //添加备选留言文本总使用次数
    private void addAlternativeCount(String id) {
        // Reports one use of the suggestion; the reply body is ignored and the input does not
        // depend on it.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAlternativeCount(id),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String data) {

                    }
                });
    }
}
