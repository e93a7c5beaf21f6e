/*
 * Confirm dialog that shows a title and a remaining-count line, reports the choice to the base
 * class's button listener and closes on either button.
 */
package com.netease.nim.uikit.session.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class ChatDeepDialog extends BaseDialogFragment<Boolean> {
  private static final String KEY_TITLE = "KEY_TITLE";
  private static final String KEY_COUNT = "KEY_COUNT";
  private int remindTimes;
  private String title;

  /**
   * The title and count go into the arguments so they survive recreation, and initArguments reads
   * them back.
   */
  public static ChatDeepDialog newInstance(String title, int remindTimes) {
    Bundle bundle = new Bundle();
    ChatDeepDialog chatDeepDialog = new ChatDeepDialog();
    bundle.putString(KEY_TITLE, title);
    bundle.putInt(KEY_COUNT, remindTimes);
    chatDeepDialog.setArguments(bundle);
    return chatDeepDialog;
  }

  @Override protected void initArguments(Bundle bundle) {
    title = bundle.getString(KEY_TITLE);
    remindTimes = bundle.getInt(KEY_COUNT);
  }

  /**
   * Drops the listener when the view goes away, so the dialog no longer holds a reference to the
   * caller.
   */
  @Override public void onDestroyView() {
    if (getBtnClickListener() != null) {
      setOnBtnClickListener(null);
    }
    super.onDestroyView();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TextView tvTips = view.findViewById(R.id.tv_tips);
    TextView tvCount = view.findViewById(R.id.tv_count);
    // The count is passed as a string into the format resource.
    tvCount.setText(getString(R.string.vip_chat_deep_count, "" + remindTimes));
    tvTips.setText(title);
    view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
      if (getBtnClickListener() != null) {
        getBtnClickListener().onCancelClick();
      }
      dismiss();
    });
    // Confirm reports whether any reminders remain: a count of 3 gives true, and 0 or less gives
    // false. Both buttons notify the listener before dismissing.
    view.findViewById(R.id.iv_confirm).setOnClickListener(v -> {
      if (getBtnClickListener() != null) {
        getBtnClickListener().onConfirmClick(remindTimes > 0);
      }
      dismiss();
    });
  }

  @Override protected int setContentLayoutId() {
    return R.layout.dialog_chat_deep;
  }

  @Override protected void setWindowLayout(Window window) {
    // Full width, with height fitting the content.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
