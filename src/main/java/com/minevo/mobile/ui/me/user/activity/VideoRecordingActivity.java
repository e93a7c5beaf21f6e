/*
 * Drives a press-and-hold video capture screen. The SurfaceView callback opens the front camera
 * and starts the preview. Touching down on the record button builds a MediaRecorder on that
 * unlocked camera and starts a 10-second progress timer. Lifting or cancelling the touch stops the
 * recorder and releases the camera, then either discards a clip shorter than five seconds or
 * passes it to VideoUploadHelper for playback. The camera, recorder, player, timer and output path
 * are fields shared by these steps, so each step relies on the one before having set them. From
 * playback the user can publish, which uploads the file through the presenter, or reset, which
 * deletes the file and reopens the camera.
 */
package com.minevo.mobile.ui.me.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.util.util.LogUtils2;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;
import com.minevo.mobile.ui.me.user.widget.RecordProgressBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import loading.LoadingHelper;
import media.MediaPlayerFactory;
import app.user.UserInfoView;
import mine.MineViewDispatch;
import upload.UploadStatusHelper;
import video.VideoUploadHelper;

/**
 * Records a front-camera clip while the button is held, plays it back and uploads it through the
 * presenter. The remaining UserInfoView callbacks are forwarded to MineViewDispatch.
 */
@CreatePresenter(MinePresenter.class)
public class VideoRecordingActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    private SurfaceView surfaceView;
    private View recordButton;
    private View resetView;
    private View finishButton;
    private View recordTextView;
    private View publishView;
    private RecordProgressBar progressBar;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    private CountDownTimer countDownTimer;
    private MediaPlayer mediaPlayer;
    /**
     * True only between a successful recorder start and the next stopRecording; a prepare or start
     * that throws leaves it false, so the release path reports a failure.
     */
    private boolean isRecording = false;
    /**
     * Rewritten on every timer tick as whole seconds elapsed, 0 to 10; multiplied by 36 it fills
     * the progress bar's 0 to 360 range.
     */
    private int elapsedSeconds = 10;
    /**
     * Wall-clock milliseconds of the last start and stop; their difference decides the five-second
     * minimum in stopRecording.
     */
    private long startTime = 0;
    private long stopTime = 0;
    /**
     * Request code passed to startActivityForResult; VideoVerifyActivity compares results against
     * this same field.
     */
    public static int requestCode = 1;

    private Camera camera;
    private String outputPath; // 视频文件地址
    /**
     * File of the clip last played back; playRecording sets it and the publish button uploads it.
     */
    private File video;

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, VideoRecordingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        initViews();
        // A player exists from the start so that stopPlayback has an object to query before any
        // clip has been recorded.
        mediaPlayer = MediaPlayerFactory.createDefaultPlayer();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Any exception from opening or configuring the camera ends the screen after a
                // toast.
                try {
                    surfaceHolder = holder;
                    openCamera();
                }catch (Exception e){
                    LogUtils2.showToast(R.string.s_camera_startup_failed);
                    finish();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceHolder = holder;
                // Nothing to start when surfaceCreated could not open the camera.
                if (camera == null) return;
                camera.startPreview();
                camera.cancelAutoFocus();
                // Preview has to run before recording, and unlock hands the camera over so that
                // MediaRecorder.setCamera in startRecording can use it.
                camera.unlock();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is reopened by surfaceCreated when the surface comes back.
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        });
        // A touch listener rather than a click drives recording, so that press and release map to
        // start and stop.
        recordButton.setOnTouchListener(this::onRecordTouch);
        resetView.setOnClickListener(this::onResetClick);
        finishButton.setOnClickListener(this::onCancelClick);
        // Upload result arrives later through verifyVideoSuccess or verifyVideoFail.
        publishView.setOnClickListener(v -> {
            stopPlayback();
            getMvpPresenter().uploadVideo(video);
        });
    }

    public void openCamera() {
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT); // 开启
        // Rotates the preview 90 degrees for the portrait layout.
        camera.setDisplayOrientation(90);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera.Parameters parameters = camera.getParameters();
        // The size picked from the preview list becomes the picture size only if the same width
        // and height also appear among the supported picture sizes; otherwise the picture size is
        // left as it was.
        Pair<Integer, Integer> pair = findBestPreviewSize();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (size.width == pair.getFirst() && size.height == pair.getSecond()) {
                parameters.setPictureSize(size.width, size.height);
                break;
            }
        }
        parameters.setJpegQuality(100);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Continuous-picture focus is used only where the device lists it; otherwise the default
        // focus mode stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    private void initViews() {
        resetView = findViewById(R.id.tv_reset);
        finishButton = findViewById(R.id.iv_finish);
        recordTextView = findViewById(R.id.tv_record);
        recordButton = findViewById(R.id.iv_record);
        publishView = findViewById(R.id.dt_publish);
        progressBar = findViewById(R.id.record);
        surfaceView = findViewById(R.id.surface);
    }

    private void stopPlayback(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    private void onResetClick(View view) {
        stopPlayback();
        resetRecording();
    }

    private void onCancelClick(View view) {
        releaseResources();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returning true consumes the down event, so the matching ACTION_UP or ACTION_CANCEL is
     * delivered to this listener.
     */
    private boolean onRecordTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            recordTextView.setVisibility(View.GONE);
            recordButton.setVisibility(View.INVISIBLE);
            startRecording();
            // The system stream stays muted for the length of the press and is unmuted on release
            // or cancel.
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            stopRecording();
            progressBar.setVisibility(View.GONE);
        }
        return true;
    }

    private void startRecording() {
        // A second ACTION_DOWN while recording is ignored, so no further recorder is built.
        if (!isRecording) {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.reset();
            // Sources must be set before the output format, and encoders and sizes after it, or
            // MediaRecorder throws IllegalStateException.
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 640x480 at 30 fps and 3,145,728 bits per second; the 270-degree hint is stored in
            // the file so players turn the front-camera clip upright.
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            mediaRecorder.setOrientationHint(270);
            // The recorder stops itself after 30000 ms, while the progress timer covers only the
            // first 10 seconds.
            mediaRecorder.setMaxDuration(30000);
            // Clips go into a VideoRecorder folder at the root of external storage; mkdir creates
            // only that last folder.
            outputPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "VideoRecorder";
            if (outputPath == null) {
                return;
            }
            File outputDir = new File(outputPath);
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            // The name comes from createFileName, so the path ends in a timestamp followed by
            // .mp4.
            outputPath = outputDir.getAbsolutePath() + "/" + createFileName() + ".mp4";
            mediaRecorder.setOutputFile(outputPath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                isRecording = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The clock starts after start(), so the measured length leaves out preparation time.
            startTime = System.currentTimeMillis();
            startTimer();
        }
    }

    private void stopRecording() {
        if (isRecording) {
            isRecording = false;
            stopTime = System.currentTimeMillis();
            // The timer is set here, because startRecording calls startTimer on every path that
            // can set isRecording.
            countDownTimer.cancel();
            try {
                // stop() throws a RuntimeException when no valid data was recorded; the catch
                // below turns that into the failure toast.
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();

                // lock() takes the camera back from MediaRecorder before the preview is stopped
                // and the camera released.
                camera.setPreviewCallback(null);
                camera.lock();
                camera.stopPreview();
                camera.release();
                // Example: a 4200 ms press fails the 5000 ms check, shows the toast, and
                // resetRecording deletes the file and reopens the camera.
                if (stopTime - startTime < 1000 * 5) {
                    //说明录的时间有点短
                    LogUtils2.showToast(R.string.s_recording_time_is_too_short);
                    resetRecording();
                    return;
                }
                // Gives VideoUploadHelper the path and showPlayback as the callback that receives
                // a File.
                VideoUploadHelper.prepareVideo(outputPath,this::showPlayback);

            } catch (RuntimeException e) {
                onRecordingFailed();
            }
        } else {
            // Reached on release when the recorder never started, for example after prepare or
            // start threw.
            onRecordingFailed();
        }
    }

    private void onRecordingFailed() {
        LogUtils2.showToast(R.string.s_recorded_video_is_abnormal);
        if (mediaRecorder != null) mediaRecorder.release();
        if (camera != null) camera.release();
        resetRecording();
    }

    /**
     * Called on cancel and from onDestroy; the timer field is cleared so a later call skips
     * cancelling it.
     */
    private void releaseResources() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        if (camera != null) {
            camera.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Switches the controls to playback mode: record disabled and hidden, publish and reset shown,
     * then the clip plays on the preview surface.
     */
    private void showPlayback(File file){
        recordButton.setEnabled(false);
        recordTextView.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        publishView.setVisibility(View.VISIBLE);
        resetView.setVisibility(View.VISIBLE);
        playRecording();
    }

    /**
     * Used after a short or failed recording, by the reset button and when verifyVideoFail is
     * received. It deletes the clip and clears outputPath only when the file exists, and restores
     * the record controls. It then reopens the camera and repeats the preview, focus and unlock
     * steps of surfaceChanged, so the next press can record.
     */
    public void resetRecording() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        File videoFile = new File(outputPath);
        if (videoFile.exists() && videoFile.isFile()) {
            videoFile.delete();
            outputPath = null;
        }
        publishView.setVisibility(View.GONE);
        resetView.setVisibility(View.GONE);
        recordTextView.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setEnabled(true);
        openCamera();
        camera.startPreview();
        camera.cancelAutoFocus();
        camera.unlock();
    }

    private String createFileName() {
        Date mDate = new Date();
        // The pattern gives year, month and day, a time with colons and the short day-of-week name
        // in the default locale; two recordings started in the same second get the same name.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MMdd-HH:mm:ss: E");
        return mSimpleDateFormat.format(mDate);
    }

    // 获取本设备适合的预览尺寸大小
    private Pair<Integer, Integer> findBestPreviewSize() {
        // Camera sizes are landscape, so each size's width is compared with the display height and
        // its height with the display width. The score is the sum of both differences. Example: on
        // a 1080x2340 portrait display, a 1920x1080 size scores 420 + 0 = 420, and an exact
        // 2340x1080 entry would end the loop at once. The lowest score wins, ties keep the earlier
        // size, and 1920x1080 is returned when the list is empty.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point p = new Point(display.getWidth(), display.getHeight());
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> allSupportedSize = parameters.getSupportedPreviewSizes(); //该设备包含支持的预览大小

        int judge = Integer.MAX_VALUE;
        int x = 1920, y = 1080; // 默认预览分辨率

        //选择宽度和高度与当前设备最相近支持的分辨率
        for (int i = 0; i < allSupportedSize.size(); i++) {
            int j1 = Math.abs(allSupportedSize.get(i).width - p.y) + Math.abs(allSupportedSize.get(i).height - p.x);
            if (j1 == 0) {
                x = allSupportedSize.get(i).width;
                y = allSupportedSize.get(i).height;
                break;
            }
            if (judge > j1) {
                judge = j1;
                x = allSupportedSize.get(i).width;
                y = allSupportedSize.get(i).height;
            }
        }
        return new Pair<>(x, y);
    }

    public void startTimer() {
        progressBar.setVisibility(View.VISIBLE);
        // Ticks every 200 ms for 10 seconds; the timer only moves the progress bar and does not
        // stop the recording.
        countDownTimer = new CountDownTimer(10000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so the whole seconds left are truncated:
                // with 7400 ms left, 7400/1000 = 7, elapsedSeconds = 3 and progress 108 of 360.
                elapsedSeconds = 10 - (int) millisUntilFinished / 1000;
                progressBar.setProgress(elapsedSeconds * 36, "");
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(360, "");
                progressBar.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    public void playRecording() {
        Uri uri = Uri.parse(outputPath);
        // Remembered for the publish button, which uploads this File.
        video = new File(outputPath);
        // Any earlier player is released before a new one is built; the new one draws on the
        // holder the camera preview used.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayerFactory.createPlayer(this, uri);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        // A prepare failure is only logged, and start is still called.
        try {
            mediaPlayer.prepare();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mediaPlayer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the camera, recorder, player and timer are freed with the
        // activity.
        releaseResources();
    }

    @Override
    public void showLoading(View loading) {
        // Loading, room-switch and upload-status callbacks go to their own helpers rather than
        // MineViewDispatch.
        LoadingHelper.showLoading(this, loading);
    }

    @Override
    public void setupUnlockLoves() {
        MineViewDispatch.setupUnlockLoves(this);
    }

    @Override
    public void getUserWalletInfoFail(String errorMsg) {
        MineViewDispatch.getUserWalletInfoFail(this, errorMsg);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        MineViewDispatch.setupUserWalletBalance(this, walletInfo);
    }

    @Override
    public void showGiveDialog(FriendStateInfo onlineState) {
        MineViewDispatch.showGiveDialog(this, onlineState);
    }

    @Override
    public void showGiveGiftSuccess() {
        MineViewDispatch.showGiveGiftSuccess(this);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        MineViewDispatch.updateUserInfo(this, userInfo);
    }

    @Override
    public void refreshCoinRecord(List coinRecordList) {
        MineViewDispatch.refreshCoinRecord(this, coinRecordList);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean isSender, List efficiveDressUpList) {
        MineViewDispatch.onUserGiftCarAndHeadwear(this, isSender, efficiveDressUpList);
    }

    @Override
    public void showRecommendList(List data) {
        MineViewDispatch.showRecommendList(this, data);
    }

    @Override
    public void setupGiftWallList(List dataBeanList) {
        MineViewDispatch.setupGiftWallList(this, dataBeanList);
    }

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        MineViewDispatch.updateUserInfoUI(this, userInfo);
    }

    @Override
    public void refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, type);
    }

    @Override
    public void resetPassword() {
        MineViewDispatch.resetPassword(this);
    }

    @Override
    public void modifyPassword() {
        MineViewDispatch.modifyPassword(this);
    }

    @Override
    public void modifyPasswordFail(String errorMsg) {
        MineViewDispatch.modifyPasswordFail(this, errorMsg);
    }

    @Override
    public void onIsBindPhone() {
        MineViewDispatch.onIsBindPhone(this);
    }

    @Override
    public void onIsBindPhoneFail(String msg) {
        MineViewDispatch.onIsBindPhoneFail(this, msg);
    }

    @Override
    public void setupUploadImageStatus(boolean isAdd, String imageUrl) {
        UploadStatusHelper.setupUploadImageStatus(this, isAdd, imageUrl);
    }

    @Override
    public void verifyVideoSuccess() {
        // The presenter's verdict on the upload closes the screen with RESULT_OK, which
        // VideoVerifyActivity checks in onActivityResult.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void verifyVideoFail() {
        // A rejected upload discards the clip and returns the screen to recording.
        resetRecording();
    }

    @Override
    public void onRefreshBlackListResult(List data) {
        MineViewDispatch.onRefreshBlackListResult(this, data);
    }

    @Override
    public void removeBlackListSuccess(String data) {
        MineViewDispatch.removeBlackListSuccess(this, data);
    }

    @Override
    public void onGetPreparePowerResult(List mList) {
        MineViewDispatch.onGetPreparePowerResult(this, mList);
    }

    @Override
    public void refreshNoticeSwitchStatus(int silenceStatus) {
        MineViewDispatch.refreshNoticeSwitchStatus(this, silenceStatus);
    }

    @Override
    public void refreshGuardList(List data) {
        MineViewDispatch.refreshGuardList(this, data);
    }
}
