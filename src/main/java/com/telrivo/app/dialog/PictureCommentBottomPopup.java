/*
 * Bottom sheet for writing a comment on a picture. When the user taps send, the text in
 * editContent is posted over EventBus with code 169 and the sheet closes. A horizontal list below
 * the field offers ready-made comments, fetched once from VideoApi in onCreate. Tapping one writes
 * it into the field, or appends it after a comma, and reports the pick to MemberUserApi. onCreate
 * must run initUI first, because initAdapter and setListener use the views it looks up.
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
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.WindowUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureCommentBottomPopup extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private EditText editContent;

    private AlternativeCommentAdapter alternativeCommentAdapter;
    private RecyclerView alternative_recyclerView;
    /**
     * Only page 1 of ready-made comments is requested, once, with up to pageSize items.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public PictureCommentBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
        initAdapter();
        setListener();
        getAlternativeComment();
    }

    private void initUI() {
        editContent = findViewById(R.id.edit_commentary);
        alternative_recyclerView = findViewById(R.id.alternative_recyclerView);
    }

    private void setListener() {
        findViewById(R.id.tv_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editContent.getText().toString();
                // Empty text keeps the sheet open and shows a toast. Text made only of spaces
                // passes TextUtils.isEmpty and is sent as-is.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortToast("请添加评论!");
                    return;
                }
                // The comment leaves this class only through this event, and the sheet dismisses
                // right after posting it.
                EventBus.getDefault().post(new EventMessage(169, content));
                dismiss();
            }

        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureCommentBottomPopup.this.dismiss();
            }
        });
    }

    //可选评论列表样式
    private void initAdapter() {

        alternative_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        alternative_recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 0)
                .setNoShowDivider(1, 2)
                .setParam(R.color.transparent, 10));

        alternativeCommentAdapter = new AlternativeCommentAdapter(R.layout.item_alternative_comment_layout);
        View headerView = new View(getContext());
        // A transparent 14 dp view is added at each end of the horizontal list to pad the first
        // and last chips away from the edges. The footer below is built the same way.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        alternativeCommentAdapter.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL);


        View footerView = new View(getContext());
        footerView.setLayoutParams(new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14), ViewGroup.LayoutParams.MATCH_PARENT));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        alternativeCommentAdapter.addFooterView(footerView, 0, LinearLayout.HORIZONTAL);



        alternative_recyclerView.setAdapter(alternativeCommentAdapter);
        alternativeCommentAdapter.setOnItemClickListener(this);
    }

    //获取可选评论
    private void getAlternativeComment() {

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class)
                .getAlternativeComment(pageNum, pageSize), new RespSuccessCallBack<AlternativeCommentBean>() {
            @Override
            protected void onCallSuccess(AlternativeCommentBean bean) {

                if (bean != null) {

                    List<AlternativeCommentBean.AlternativeVO> alternativeComments = bean.getAlternativeComments();
                    // The list is shown only when at least one comment came back. A null body or a
                    // null or empty list hides it, so no blank strip remains.
                    if (alternativeComments != null && !alternativeComments.isEmpty()) {

                        alternative_recyclerView.setVisibility(View.VISIBLE);
                        alternativeCommentAdapter.addData(alternativeComments);

                    } else {
                        alternative_recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    alternative_recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_picture_commentary_layout;
    }

    /**
     * Returns the field's current text. The item-click logic reads it both before and after each
     * change.
     */
    public String getComment() {

        return editContent.getText().toString();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        AlternativeCommentBean.AlternativeVO item = (AlternativeCommentBean.AlternativeVO) adapter.getItem(position);
        // Example: with an empty field, picking "Nice" sets "Nice"; picking "Cool" next gives
        // "Nice,Cool".
        if (TextUtils.isEmpty(getComment())) {

            editContent.setText(item.getCommentContent());
        } else {

            //编辑框不为空,直接拼接新评论
            editContent.setText(getComment().concat(",").concat(item.getCommentContent()));
        }

        // Moves the cursor to the end of the new text so further typing continues after it. After
        // that, the pick's id is reported.
        editContent.setSelection(getComment().length());

        //增加响应计数
        addAlternativeCount(item.getId());
    }

    /**
     * Reports one use of the picked ready-made comment by its id. The success handler is empty, so
     * the response body is ignored.
     */
    private void addAlternativeCount(String alternativeId) {

        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class)
                .addAlternativeCount(alternativeId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {

            }
        });
    }
}
