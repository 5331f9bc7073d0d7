/*
 * Shows a bottom sheet with a text box prefilled from the constructor argument, a length counter,
 * and cancel and submit buttons. Either button records which one was pressed and then closes the
 * sheet, so a caller can read isClickSumbit and getInputContent once the sheet has closed. Closing
 * the sheet also hides the soft keyboard.
 */
package com.telrivo.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.listener.AddEditTextWatcherImpl;
import com.telrivo.app.utils.WindowUtil;

public class VideoInputFeedbackPopupView extends BottomPopupView implements View.OnClickListener {

  private EditText editText;
  private TextView tvInputLength;
  private Button btnCancel;
  private Button btnSumbit;
  /**
   * Stays false until submit is tapped; a dismissal by any other route leaves it at its last
   * value.
   */
  private boolean isClickSumbit = false;
  private String initInputContent;

  public VideoInputFeedbackPopupView(@NonNull Context context, String initInputContent) {
    super(context);
    this.initInputContent = initInputContent;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_video_input_feedback_layout;
  }

  @Override
  protected void onCreate() {
    initUI();
    addListener();
    // updateData runs after addListener, so the setText call inside it reaches the watcher with
    // the prefilled text.
    updateData();
  }

  private void initUI() {
    editText = findViewById(R.id.edit_input_content);
    tvInputLength = findViewById(R.id.tv_input_length);
    btnCancel = findViewById(R.id.btn_cancel);
    btnSumbit = findViewById(R.id.btn_sumbit);
  }

  private void updateData() {
    // Submit starts disabled when there is no initial text; after that, the watcher, which was
    // handed this button and a 200 limit, receives each edit.
    btnSumbit.setEnabled(!TextUtils.isEmpty(initInputContent));
    editText.setText(TextUtils.isEmpty(initInputContent) ? "" : initInputContent);
    if (!TextUtils.isEmpty(initInputContent)) {
      // Puts the cursor at the end of the prefilled text.
      editText.setSelection(initInputContent.length());
    }
  }

  private void addListener() {
    editText.addTextChangedListener(new AddEditTextWatcherImpl(editText, tvInputLength, btnSumbit, 200));
    btnCancel.setOnClickListener(this);
    btnSumbit.setOnClickListener(this);
  }



  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_cancel) {
      isClickSumbit = false;
    } else if (v.getId() == R.id.btn_sumbit) {
      isClickSumbit = true;
    }
    dismiss();
  }

  public boolean isClickSumbit() {
    return isClickSumbit;
  }

  public String getInputContent() {
    return editText.getText().toString();
  }

  @Override
  protected void onDismiss() {
    //关闭输入法
    WindowUtil.closeInputMethod((Activity) getContext());
  }

}
