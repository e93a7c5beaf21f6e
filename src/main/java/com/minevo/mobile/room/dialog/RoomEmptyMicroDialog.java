/*
 * Shows a dialog with a seconds countdown that closes it when the count runs out, plus a button
 * that reports a click and closes it. The starting count comes from the arguments. onViewCreated
 * creates the inner handler, which posts itself one message per second carrying the remaining
 * seconds. dismiss and onDestroyView both remove pending messages, so no tick runs after the
 * dialog is gone.
 */
package com.minevo.mobile.room.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class RoomEmptyMicroDialog extends BaseDialogFragment<Object> {

    private CountDownHandler handler;
    private TextView countText;
    private int countDown;

    public static RoomEmptyMicroDialog newInstance(int count) {
        Bundle args = new Bundle();
        args.putInt("COUNT_DOWN", count);
        RoomEmptyMicroDialog fragment = new RoomEmptyMicroDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_room_empty_micro;
    }

    @Override
    public void dismiss() {
        stopCountDown();
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        stopCountDown();
        super.onDestroyView();
    }

    private void stopCountDown() {
        if (handler != null) {
            // A null token removes every pending message and callback of this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void initArguments(Bundle bundle) {
        countDown = bundle.getInt("COUNT_DOWN");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countText = view.findViewById(R.id.tv_second);
        // A count of zero or less starts no timer, so the dialog stays open until it is closed by
        // hand.
        if (this.countDown > 0) {
            handler = new CountDownHandler();
            // The first tick comes after one second and carries the full count. With 3 the text
            // reads 2S, 1S, 0S, and the tick after 0S dismisses, four seconds in total.
            handler.sendMessageDelayed(handler.obtainMessage(0, countDown), 1000);
        }
        view.findViewById(R.id.iv_online).setOnClickListener(v -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }

    /**
     * Counts down once per second and dismisses the dialog when it reaches zero.
     */
    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The int passed to obtainMessage was boxed into obj, so it unboxes back here.
            int second = (Integer) msg.obj;
            if (second > 0) {
                second -= 1;
                countText.setText(second + "S");
                // Uses the outer field. stopCountDown clears queued messages before nulling it, so
                // no message is pending once it is null.
                sendMessageDelayed(handler.obtainMessage(0, second), 1000);
            } else {
                dismiss();
            }
        }
    }
}
