/*
 * Bottom popup for writing a comment on a video. The caller passes in optional starting text and a
 * prepared list of suggested comments. Tapping a suggestion merges its text into the input and
 * reports its use to the server. Send publishes the text on the default EventBus and closes the
 * popup. A decor-view layout listener closes the popup when the soft keyboard hides after first
 * showing, and onDismiss unregisters it and resets the counter.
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
import com.telrivo.app.bean.AlternativeCommentBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.OnInputLayoutChangeListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.WindowUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频区评论
 **/
public class AddVideoCommentPopup extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private EditText etCommot;

    private OnInputLayoutChangeListener onInputLayoutChangeListener;

    /**
     * 0 until the keyboard first opens, then 1; only after that does a keyboard-hidden event
     * dismiss the popup.
     */
    private int firstShowSoftInput = 0;

    private RecyclerView alternative_recyclerView;
    private AlternativeCommentAdapter alternativeCommentAdapter;
    private String alternativeComment;
    /**
     * Suggestions are supplied by the caller and shown as given; nothing is fetched here.
     */
    private List<AlternativeCommentBean.AlternativeVO> datas;

    public AddVideoCommentPopup(Context context, String alternativeComment, List<AlternativeCommentBean.AlternativeVO> datas) {
        super(context);
        this.alternativeComment = alternativeComment;
        this.datas = datas;
    }

    /**
     * initAdapter and setListener run before the text is prefilled. The cursor is then moved to
     * the end of any starting text.
     */
    protected void onCreate() {
        etCommot = findViewById(R.id.edit_commentary);
        alternative_recyclerView = findViewById(R.id.alternative_recyclerView);
        initAdapter();
        setListener();
        if (!TextUtils.isEmpty(alternativeComment)) {
            etCommot.setText(alternativeComment);
            etCommot.setSelection(alternativeComment.length());
        }
    }

    private void setListener() {
        onInputLayoutChangeListener = new OnInputLayoutChangeListener(getWindowDecorView()) {
            @Override
            public void onLayoutChange(boolean show) {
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
                // Empty text shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtil.shortToast("请添加评论");
                    return;
                }
                // The text goes out as an EventMessage with code 170 before dismiss, so
                // subscribers receive it while the popup is still open.
                EventBus.getDefault().post(new EventMessage(170, getComment()));
                dismiss();
            }
        });
        // Listens to the whole window's layout, which changes when the soft keyboard opens or
        // closes.
        getWindowDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onInputLayoutChangeListener);
    }

    //备选评论
    private void initAdapter() {
        // With no suggestions the strip is hidden and the adapter stays null, so onItemClick can
        // never run.
        if (datas == null || datas.isEmpty()) {
            alternative_recyclerView.setVisibility(GONE);
        } else {
            alternative_recyclerView.setVisibility(VISIBLE);
            alternative_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            alternative_recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 0)
                    .setNoShowDivider(1, 2).setParam(R.color.transparent, 10));
            alternativeCommentAdapter = new AlternativeCommentAdapter(R.layout.item_alternative_comment_layout);
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            // Transparent 14dp header and footer views pad both ends of the horizontal strip.
            alternativeCommentAdapter.addHeaderView(view, -1, LinearLayout.HORIZONTAL);

            View view2 = new View(getContext());
            view2.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
            view2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            alternativeCommentAdapter.addFooterView(view2, 0, LinearLayout.HORIZONTAL);

            alternative_recyclerView.setAdapter(alternativeCommentAdapter);
            alternativeCommentAdapter.setOnItemClickListener(this);
            // Data is added last, after the decoration, spacers and click listener are in place.
            alternativeCommentAdapter.addData(datas);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Unregistering prevents a later layout change from calling dismiss on a closed popup. The
        // counter reset makes the next showing wait for the keyboard again.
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
        AlternativeCommentBean.AlternativeVO alternativeVO = (AlternativeCommentBean.AlternativeVO) adapter.getItem(position);
        // Example: input "Cool", suggestion "Love it", result "Cool,Love it". An empty input takes
        // the suggestion alone.
        if (TextUtils.isEmpty(getComment())) {
            etCommot.setText(alternativeVO.getCommentContent());
        } else {
            etCommot.setText(getComment().concat(",").concat(alternativeVO.getCommentContent()));
        }
        etCommot.setSelection(getComment().length());
        //添加备选留言文本总使用次数
        addAlternativeCount(alternativeVO.getId());
    }

    //添加备选留言文本总使用次数
    private void addAlternativeCount(String id) {
        // Fire-and-forget use counter; the response is ignored.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAlternativeCount(id),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String data) {

                    }
                });
    }
}
