/*
 * Builds the app's modal pop-ups from a layout resource chosen by the caller. Each public method
 * inflates res, fills views found by fixed ids, and returns an AlertDialog that is shown only
 * while the activity is neither finishing nor destroyed. The update dialog sets up its own window,
 * while the prize, match, list and single-close dialogs all go through createDialog, which centres
 * the dialog, hides its frame and wires the close and confirm buttons to one listener. Back
 * presses and outside taps do not close these dialogs, so the caller keeps the returned dialog and
 * dismisses it from listener, telling the buttons apart by view id.
 */
package com.telrivo.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.bean.MatchRivalVideoBean;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.bean.PkMatchDetailBean;

import java.lang.ref.SoftReference;
import java.util.Objects;

public class DialogUtils {

    /**
     * Update prompt: msg is split into lines by getContent, and both iv_update_close and tv_sure
     * call listener. The layout must contain tv_content, iv_update_close and tv_sure, or the
     * lookups below throw NullPointerException.
     */
    public static AlertDialog showUpdataDialog(Activity activity, int res, String msg, View.OnClickListener listener) {
        SoftReference<Activity> mReference = new SoftReference<>(activity);
        if(mReference.get() == null) {
            return null;
        }
        Activity mActiviyRef = mReference.get();
        final AlertDialog dialog = new AlertDialog.Builder(mActiviyRef).create();
        View view = mActiviyRef.getLayoutInflater().inflate(res, null);
        /**设置对话框布局*/
        dialog.setView(view, 0, 0, 0, 0);
        // When the activity is finishing or destroyed, the dialog is still set up and returned,
        // but it is not shown.
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
        // Centres the window; with the transparent background set below, only the inflated
        // layout's own drawing is visible.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Consumes the first BACK press (repeat count 0). Later repeats return false, but
        // setCancelable(false) above still keeps them from closing the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键，使对话框无法通过返回键关闭
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        /**更新的内容*/
        TextView content = view.findViewById(R.id.tv_content);
        // Text such as "a-b-c" is shown as three lines, a, b and c.
        content.setText(getContent(msg));
        //关闭dialog
        view.findViewById(R.id.iv_update_close).setOnClickListener(listener);
        //下载最新版本
        View btnSure = view.findViewById(R.id.tv_sure);
        btnSure.setVisibility(View.VISIBLE);
        btnSure.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Prize notice: shows prizeName; iv_update_close and tv_sure go to listener.
     */
    public static AlertDialog showGetPrizeResultDialog(Activity activity, int res, String prizeName, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(res, null);
        ((TextView) view.findViewById(R.id.tv_prize_name)).setText(prizeName);
        return createDialog(activity, view, listener);
    }

    /**
     * Someone matched the user's video: the user on the left, the rival on the right.
     */
    public static AlertDialog showPassiveMatchVedioDialog(Activity activity, int res, PkMatchDetailBean bean, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(res, null);
        // PkMatchDetailBean carries both users' photos and names as its own fields, so bean itself
        // must not be null.
        setMatchUsers(activity, view, bean.getPhotoUrl(), bean.getMemberUserName(), bean.getRivalPhotoUrl(), bean.getRivalMemberUserName());
        setMatchTexts(view, "匹配成功", "你的视频已被匹配PK，快去分享给好友为你助力吧~", "去分享");
        return createDialog(activity, view, listener);
    }

    /**
     * Result of the user's own match request; matchResult 0 is success.
     */
    public static AlertDialog showMatchVedioDialog(Activity activity, int res, MatchRivalVideoBean bean, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(res, null);
        MemberUseBean me = bean.getMemberUser();
        MemberUseBean rival = bean.getRivalMemberUser();
        // Either user may be missing: a null user gives a null photo, shown as the default header,
        // and an empty name.
        setMatchUsers(activity, view, me == null ? null : me.getPhotoUrl(), me == null ? "" : me.getMemberNickname(),
                rival == null ? null : rival.getPhotoUrl(), rival == null ? "" : rival.getMemberNickname());
        // Any matchResult other than 0 counts as failure, and tv_sure becomes a re-pick button.
        // Both cases share listener, so the caller must check matchResult again to act on the
        // click.
        if (bean.getMatchResult() == 0) {
            setMatchTexts(view, "匹配成功", "快去分享给好友，邀请好友为你助力吧~", "去分享");
        } else {
            setMatchTexts(view, "匹配失败", "暂时没有匹配到对手，换个视频试试吧~", "重新选择");
        }
        return createDialog(activity, view, listener);
    }

    /**
     * Prize list shown when the activity starts; the rows come from adapter.
     */
    public static AlertDialog showStartListDialog(Activity activity, int res, BaseQuickAdapter adapter, View.OnClickListener listener) {
        // Same dialog as showListDialog; the start-of-activity list differs only through the res
        // and adapter passed in.
        return showListDialog(activity, res, adapter, listener);
    }

    /**
     * Prizes the user can claim; the rows come from adapter.
     */
    public static AlertDialog showListDialog(Activity activity, int res, BaseQuickAdapter adapter, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(res, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_middle);
        // RecyclerView lays out no rows without a layout manager, so a vertical
        // LinearLayoutManager is set before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return createDialog(activity, view, listener);
    }

    /**
     * Shows content with only the close button (iv_update_close) wired.
     */
    public static AlertDialog showSingleCloseDialog(Activity activity, int res, String content, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(res, null);
        ((TextView) view.findViewById(R.id.tv_wx_info)).setText(content);
        return createDialog(activity, view, listener);
    }

    /**
     * A centred, transparent-backed dialog showing view that back and outside taps do not close;
     * its iv_update_close and tv_sure (where present) call listener.
     */
    private static AlertDialog createDialog(Activity activity, View view, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
        // Removes the default dialog frame so the layout's own background shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // Each button id is looked up with a null check, so a layout that lacks one of them still
        // works; any buttons present share listener.
        for (int id : new int[]{R.id.iv_update_close, R.id.tv_sure}) {
            View button = view.findViewById(id);
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
        return dialog;
    }

    /**
     * Fills the two header images and names. Placeholder and error both use ic_default_header, so
     * a slow, failed or null photo load shows the default avatar.
     */
    private static void setMatchUsers(Activity activity, View view, String leftPhoto, String leftName, String rightPhoto, String rightName) {
        Glide.with(activity).load(leftPhoto).placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header)
                .into((ImageView) view.findViewById(R.id.iv_left_header));
        Glide.with(activity).load(rightPhoto).placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header)
                .into((ImageView) view.findViewById(R.id.iv_right_header));
        ((TextView) view.findViewById(R.id.tv_left_name)).setText(leftName);
        ((TextView) view.findViewById(R.id.tv_right_name)).setText(rightName);
    }

    /**
     * The layout must contain tv_mathch_result, tv_match_show_content and tv_sure; a missing id
     * throws NullPointerException here.
     */
    private static void setMatchTexts(View view, String result, String content, String sure) {
        ((TextView) view.findViewById(R.id.tv_mathch_result)).setText(result);
        ((TextView) view.findViewById(R.id.tv_match_show_content)).setText(content);
        ((TextView) view.findViewById(R.id.tv_sure)).setText(sure);
    }

    /**
     * Turns dash-separated text into lines: "a-b-c" becomes a, b and c on separate lines.
     * String.split drops trailing empty parts, so "a-b-" gives just a and b. A leading dash keeps
     * an empty first line. Null or empty input yields an empty string, and text without a dash
     * comes back unchanged.
     */
    private static String getContent(String content){
        if(TextUtils.isEmpty(content))
            return "";
        if(!content.contains("-"))
            return content;
        String[] contents = content.split("-");
        StringBuffer stringBuffer=new StringBuffer();
        int num=contents.length;
        for(int i = 0; i<num; i++){
            stringBuffer.append(contents[i]);
            // The newline is skipped after the last part, so the text ends without an empty line.
            if (i  == num-1){
                break;
            }
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }
}
