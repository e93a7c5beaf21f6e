/*
 * Dialog for recording a voice message by pressing and holding the record view. A press starts
 * recording through the shared audio manager; dragging past the view's sides or above its top
 * switches the prompt to cancel mode, and the stop call is told whether the finger ended there.
 * The recorder's callback ends in one of two ways: a clip under three seconds resets the dialog
 * for another try, while a longer one becomes a P2P audio message to toAccount that goes with
 * sendUuid to the completion listener before the dialog closes.
 */
package com.netease.nim.uikit.session.activity.dialog;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.activity.view.AudioRecordAnimationView;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.components.audio.AudioPlayAndRecordManager;
import com.minevo.mobile.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import util.CollectionUtils;
import app.storage.StringUtils;
import app.storage.ToastUtils2;

public class AudioRecordDialog extends BaseDialogFragment implements View.OnTouchListener {
  private static final String SEND_UUID = "SEND_UUID";
  private static final String TO_ACCOUNT = "TO_ACCOUNT";
  private TextView tvRecordStatus;
  private AudioRecordAnimationView araRecord;
  public static final int STATE_RECORD_NORMAL = 0;
  public static final int STATE_RECORD_RECORDING = 1;
  public static final int STATE_RECORD_SUCCESS = 2;
  /**
   * Recording starts only from STATE_RECORD_NORMAL. Failure, cancel and short clips return the
   * dialog here, while success leaves it at STATE_RECORD_SUCCESS.
   */
  private int audioState = STATE_RECORD_NORMAL;
  private TextView tvTips;
  private List<String> recordTips;
  private AudioPlayAndRecordManager audioManager;
  private AudioRecorder recorder;
  private String toAccount;
  private long sendUuid;
  private RecordCompletedListener listener;
  /**
   * Recorder callbacks; the ready, start and max-time events are ignored.
   */
  IAudioRecordCallback onRecordCallback = new IAudioRecordCallback() {
    @Override public void onRecordReady() {

    }

    @Override public void onRecordStart(File audioFile, RecordType recordType) {

    }

    @Override public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
      // Integer division: 2999 ms gives 2 and is rejected, 3000 ms gives 3 and is accepted.
      if ((audioLength / 1000) < 3) {
        audioState = STATE_RECORD_NORMAL;
        stopAudioRecordAnim(StringUtils.getStringRes(R.string.s_long_press_to_start_recording));
        ToastUtils2.showLongToastRes(R.string.s_voice_duration_cannot_be_less_than_3_seconds);
      } else {
        audioState = STATE_RECORD_SUCCESS;
        stopAudioRecordAnim(getString(R.string.s_recording_completed));
        // The recorder is destroyed only when a clip is kept; short, failed and cancelled
        // recordings leave it in place for the next press.
        if (recorder != null) {
          recorder.destroyAudioRecorder();
          recorder = null;
        }
        if (listener != null) {
          IMMessage audioMessage = MessageBuilder.createAudioMessage(toAccount, SessionTypeEnum.P2P, audioFile, audioLength);
          listener.onRecordCompleted(sendUuid, audioMessage);
        }
        // Cleared so the message is delivered at most once, even if the callback fires again.
        if (listener != null) {
          listener = null;
        }
        dismiss();
      }
    }

    @Override public void onRecordFail() {
      audioState = STATE_RECORD_NORMAL;
      stopAudioRecordAnim(StringUtils.getStringRes(R.string.s_long_press_to_start_recording));
    }

    @Override public void onRecordCancel() {
      audioState = STATE_RECORD_NORMAL;
      stopAudioRecordAnim(StringUtils.getStringRes(R.string.s_long_press_to_start_recording));
    }

    @Override public void onRecordReachedMaxTime(int maxTime) {

    }
  };

  private void changeRecordStatus(boolean isCanceled) {
    if (isCanceled) {
      tvRecordStatus.setText(getString(R.string.empty_s_swipe_up_to_cancel_sending1));
    } else {
      tvRecordStatus.setText(getString(R.string.s_swipe_up_to_cancel_sending));
    }
  }

  private void changeTips() {
    tvTips.setText(randomRecordTips());
  }

  /**
   * A touch counts as cancelled when its raw point lies left or right of the view or more than 40
   * px above its top. For a view whose top is at screen y 500, y 459 cancels and y 460 does not.
   * Dragging below the view never cancels.
   */
  private static boolean isCancelled(View view, MotionEvent event) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return event.getRawX() < location[0]
        || event.getRawX() > location[0] + view.getWidth()
        || event.getRawY() < (location[1] - 40);
  }

  /**
   * The arguments survive fragment recreation, and initArguments reads them back under the same
   * keys.
   */
  public static AudioRecordDialog newInstance(String toAccount, long sendUuid) {
    AudioRecordDialog audioRecordDialog = new AudioRecordDialog();
    Bundle bundle = new Bundle();
    bundle.putLong(SEND_UUID, sendUuid);
    bundle.putString(TO_ACCOUNT, toAccount);
    audioRecordDialog.setArguments(bundle);
    return audioRecordDialog;
  }

  /**
   * The tip list is loaded from the array resource on first use and then reused. nextInt needs a
   * size above zero, so the array must hold at least one tip.
   */
  private String randomRecordTips() {
    if (CollectionUtils.isEmpty(recordTips)) {
      String[] recordArray = getResources().getStringArray(R.array.record_arrays);
      recordTips = Arrays.asList(recordArray);
    }
    return recordTips.get(new Random().nextInt(recordTips.size()));
  }

  private void startAudioRecordAnim() {
    araRecord.startAudioRecordAnim();
  }

  /**
   * A second press during recording or after success is ignored. The manager is fetched once and
   * kept until onDestroy, but the recorder is requested from it on every start.
   */
  private void startVoice() {
    if (audioState == STATE_RECORD_NORMAL) {
      audioState = STATE_RECORD_RECORDING;
      startAudioRecordAnim();
      if (audioManager == null) {
        audioManager = AudioPlayAndRecordManager.getInstance();
      }
      recorder = audioManager.getAudioRecorder(getContext(), onRecordCallback);
      audioManager.startRecord();
    }
  }

  private void stopAudioRecordAnim(String stopTips) {
    araRecord.stopAudioRecordAnim();
    tvRecordStatus.setText(stopTips);
  }

  @Override protected void initArguments(Bundle bundle) {
    sendUuid = bundle.getLong(SEND_UUID);
    toAccount = bundle.getString(TO_ACCOUNT);
  }

  /**
   * Releases the manager after the base teardown and drops the reference, so it is fetched again
   * if needed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (audioManager != null) {
      audioManager.release();
      audioManager = null;
    }
  }

  /**
   * Down starts recording, up or cancel stops it and passes whether the final touch point lies in
   * the cancel zone, and move only updates the prompt. Each handled action returns true so the
   * gesture's later events keep arriving.
   */
  @Override public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      startVoice();
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_CANCEL
        || event.getAction() == MotionEvent.ACTION_UP) {
      audioManager.stopRecord(isCancelled(v, event));
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      changeRecordStatus(isCancelled(v, event));
      return true;
    }
    return false;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.dt_change_tips).setOnClickListener(v -> changeTips());
    view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    tvRecordStatus = view.findViewById(R.id.tv_record);
    araRecord = view.findViewById(R.id.ara_record);
    tvTips = view.findViewById(R.id.tv_tips);
    // The record view itself receives the touch events, and a tip is shown right away.
    araRecord.setOnTouchListener(this);
    changeTips();
  }

  @Override protected int setContentLayoutId() {
    return R.layout.dialog_audio_record;
  }

  public interface RecordCompletedListener {
    void onRecordCompleted(long sendUuid, IMMessage audioMessage);
  }

  public void setRecordCompletedListener(RecordCompletedListener listener) {
    this.listener = listener;
  }

  @Override protected void setWindowLayout(Window window) {
    // Fixed at 285 by 420 dp, converted to pixels for the screen density.
    window.setLayout(ScreenUtil.dip2px(285), ScreenUtil.dip2px(420));
  }
}
