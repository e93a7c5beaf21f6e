/*
 * Displays a red-packet dialog with the sender's avatar, shortened nickname and wish, and lets the
 * user try to claim it. newInstance stores the packet info in the arguments. The base fragment's
 * hooks read it back, bind the views and wire the click handlers, and initiate fills them. Tapping
 * receive hides the button, starts an endless flip animation and reports true through
 * onConfirmClick. The outcome arrives later through showResult, which stops the animation and
 * shows either the wish with the receive button or a no-packet message with a details link.
 * Destroying the view cancels the animation and reports onCancelClick.
 */
package com.minevo.mobile.room.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.StringUtils;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.RoomRedPacketInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class RedPackageReceiveDialog extends BaseDialogFragment<Boolean> {

    private ImageView avatarView;
    private ObjectAnimator rotationAnimator;
    private ImageView receiveView;
    private ImageView receiveAnimView;
    private TextView detailView;
    private ImageView closeView;
    private TextView messageView;
    private RoomRedPacketInfo packetInfo;
    private TextView nicknameView;

    /**
     * Returns the app name for an empty nick. A nick longer than eight characters keeps its first
     * eight plus "...", so "abcdefghij" becomes "abcdefgh...", while an eight-character nick is
     * shown unchanged.
     */
    private String formatNickname(String nick) {
        if (StringUtils.isEmpty(nick)) {
            return mContext.getString(R.string.app_name);
        }
        return nick.length() > 8 ? nick.substring(0, 8) + "..." : nick;
    }

    public static RedPackageReceiveDialog newInstance(RoomRedPacketInfo info) {
        RedPackageReceiveDialog dialog = new RedPackageReceiveDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initArguments.
        bundle.putParcelable("KEY_RED_PACKAGE_INFO", info);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_red_package_receive;
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void setOnListener() {
        closeView.setOnClickListener(this::onCloseClick);
        receiveView.setOnClickListener(this::onReceiveClick);
        detailView.setOnClickListener(this::onDetailClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onReceiveClick(View v) {
        startReceiveAnimation();
    }

    private void onDetailClick(View v) {
        if (getBtnClickListener() != null) {
            // Passing false tells the listener this was the detail tap; the receive tap passes
            // true.
            getBtnClickListener().onConfirmClick(false);
        }
        dismiss();
    }

    private void startReceiveAnimation() {
        // Without a listener the buttons are not switched and no claim is reported.
        if (getBtnClickListener() != null) {
            receiveView.setVisibility(View.GONE);
            receiveAnimView.setVisibility(View.VISIBLE);
            getBtnClickListener().onConfirmClick(true);
        }
        // Turns two full rotations about the Y axis every 1.5 seconds and repeats until showResult
        // or onDestroyView cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(receiveAnimView, "rotationY", 0, 720);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setDuration(1500);
        rotationAnimator.start();
    }

    /**
     * Needs the views to be bound. A true result also needs packetInfo, because its wish is read.
     */
    public void showResult(boolean result) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        receiveAnimView.setVisibility(View.GONE);
        // True restores the wish and the receive button; false swaps in the no-packet text and the
        // details link.
        if (result) {
            messageView.setText(packetInfo.getWish());
            detailView.setVisibility(View.GONE);
            receiveView.setVisibility(View.VISIBLE);
        } else {
            messageView.setText(getString(R.string.no_red_package_message));
            detailView.setVisibility(View.VISIBLE);
            receiveView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initArguments(Bundle bundle) {
        packetInfo = bundle.getParcelable("KEY_RED_PACKAGE_INFO");
    }

    @Override
    protected void initiate() {
        // Without packet info there is nothing to show, so the dialog closes before any view is
        // filled.
        if (packetInfo == null) {
            dismiss();
            return;
        }
        messageView.setText(packetInfo.getWish());
        nicknameView.setText(formatNickname(packetInfo.getNick()));
        ImageLoadUtils.loadAvatar(avatarView.getContext(), packetInfo.getAvatar(), avatarView, true);
        // hasRemain sets the first state, so an exhausted packet opens directly on the no-packet
        // message.
        showResult(packetInfo.hasRemain());

    }

    @Override
    protected void initiateView(View rootView) {
        detailView = rootView.findViewById(R.id.tv_receive_detail);
        receiveAnimView = rootView.findViewById(R.id.iv_receive_anim);
        receiveView = rootView.findViewById(R.id.iv_receive);
        messageView = rootView.findViewById(R.id.tv_message);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        closeView = rootView.findViewById(R.id.iv_close);
        nicknameView = rootView.findViewById(R.id.nickname_text_view);
    }

    @Override
    public void onDestroyView() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        receiveAnimView.setVisibility(View.GONE);
        // Runs on every view teardown, including after a detail tap or a close tap, so the
        // listener hears onCancelClick in those cases too.
        if (getBtnClickListener() != null) {
            getBtnClickListener().onCancelClick();
        }
        super.onDestroyView();
    }
}
