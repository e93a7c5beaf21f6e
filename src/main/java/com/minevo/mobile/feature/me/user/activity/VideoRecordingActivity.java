/*
 * Records a short clip from the camera with id 1 while the record button is held, then plays it
 * back on the same surface and lets the user upload it or record again. The surface callbacks open
 * the camera and start its preview. A press builds a MediaRecorder on that camera and starts a
 * countdown that drives the ring progress bar. Release stops the recorder and camera, then either
 * rejects a clip under five seconds or extracts a frame and plays the clip. Publishing hands the
 * file to the presenter, whose verifyVideoSuccess closes with RESULT_OK and whose verifyVideoFail
 * resets to recording.
 */
package com.minevo.mobile.feature.me.user.activity;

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
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;
import com.minevo.mobile.feature.me.user.widget.RecordProgressBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Pair;


import app.storage.ToastUtils2;

import app.user.UserInfoView;

import app.helper.label.MediaUtils;

/**
 * 录制视频页面
 */
@CreatePresenter(MinePresenter.class)
public class VideoRecordingActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    /**
     * Set by both surfaceCreated and surfaceChanged, and used twice: as the camera preview display
     * in openCamera and as the player display in startPlayback.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Opened in openCamera and unlocked after the preview starts so MediaRecorder.setCamera can
     * take it; only surfaceDestroyed sets it back to null after releasing it.
     */
    private Camera camera;
    private MediaRecorder mediaRecorder;

    /**
     * Becomes true only after prepare and start both return, so stopRecording can tell a running
     * recording from one that never started.
     */
    private boolean isRecording = false;
    private MediaPlayer mediaPlayer;

    /**
     * 10000 ms: the length of the progress countdown, and times three (30000 ms) the recorder's
     * maximum duration.
     */
    private int recordSuccessVideoTime = 1000 * 10;
    private String outputPath;

    private CountDownTimer recordingTimer;
    /**
     * Recomputed on every tick from the time left, so its initial value is only read before the
     * first tick.
     */
    private int elapsedSeconds = 10;
    /**
     * startTime and stopTime are wall-clock milliseconds, and stopRecording compares their
     * difference with 5000.
     */
    private long startTime = 0;
    private long stopTime = 0;
    /**
     * Assigned in startPlayback from outputPath, so publishing uploads the clip currently being
     * shown.
     */
    private File videoFile;
    /**
     * Request code passed by launch and checked by VideoVerifyActivity.onActivityResult.
     */
    public static int recordRequestCode = 1;
    private View resetView;
    private View finishButton;
    private View recordTextView;
    private View recordButton;
    private View publishView;
    private RecordProgressBar progressBar;
    private SurfaceView surfaceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        // Must run before the listeners below are set, because the view fields stay null until it
        // runs.
        initViews();
        //初始化播放器
        mediaPlayer = new MediaPlayer();
        //初始化SurfaceView

        SurfaceHolder holder = surfaceView.getHolder(); //得到SurfaceHolder对象
        // Ties the camera's lifetime to the preview surface: it is opened on creation, previewed
        // on change and released on destruction.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                surfaceHolder = holder;
                // surfaceChanged can arrive while no camera is open; unlocking after startPreview
                // hands the camera to the MediaRecorder for the next press.
                if (camera == null) return;
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.unlock();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    surfaceHolder = holder;
                    openCamera();
                } catch (Exception e) {
                    ToastUtils2.showLongToastRes(R.string.s_camera_startup_failed);
                    finish();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder arg0) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        });

        //录制按钮触摸监听
        recordButton.setOnTouchListener((v, event) -> onRecordTouch(v, event));
        resetView.setOnClickListener(v -> onResetClick(v));
        finishButton.setOnClickListener(v -> onFinishClick(v));
        publishView.setOnClickListener(v -> {
            // Playback is stopped before the upload, whose outcome comes back through
            // verifyVideoSuccess or verifyVideoFail.
            stopPlayback();
            getMvpPresenter().uploadVideo(videoFile);
        });
    }

    /**
     * 启动录制页面，结果通过 onActivityResult 返回
     * @param activity
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivityForResult(new Intent(activity,VideoRecordingActivity.class),recordRequestCode);
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Each object is released only if it exists, and the timer is also cleared so a later
        // cancel is not attempted on it.
        if(mediaRecorder != null)mediaRecorder.release();
        if(camera != null) camera.release();
        if(mediaPlayer != null) mediaPlayer.release();
        //停止计时器
        if(recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        resetView = findViewById(R.id.tv_reset);
        finishButton = findViewById(R.id.iv_finish);
        recordTextView = findViewById(R.id.tv_record);
        recordButton = findViewById(R.id.iv_record);
        publishView = findViewById(R.id.dt_publish);
        progressBar = findViewById(R.id.record);
        surfaceView = findViewById(R.id.surface);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        releaseResources();
    }


    /**
     * 录制按钮触摸事件监听
     * @param v
     * @param event
     * @return
     */
    private boolean onRecordTouch(View v, MotionEvent event) {
        //按下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Press hides the label and button, starts recording and mutes the system stream for
            // as long as the button is held.
            recordTextView.setVisibility(View.GONE);
            recordButton.setVisibility(View.INVISIBLE);
            startRecording();
            //静音系统声音
            AudioManager audioManager = (AudioManager) this.getSystemService(
                    Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
        //松开
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            //释放声音
            AudioManager audioManager = (AudioManager) this.getSystemService(
                    Context.AUDIO_SERVICE);
            // Unmute happens before stopping, so the system stream is restored even if stopping
            // fails.
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            stopRecording();
            progressBar.setVisibility(View.GONE);
        }
        // Consuming every event keeps the gesture on this view, so ACTION_UP or ACTION_CANCEL
        // always reaches this listener.
        return true;
    }

    @Override
    public void verifyVideoFail() {
        resetRecording();
    }

    @Override
    public void verifyVideoSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void onResetClick(View v) {
        //停止播放
        stopPlayback();
        //重新录制
        resetRecording();
    }

    private void onFinishClick(View v) {
        //释放资源
        releaseResources();
        //设置返回状态
        setResult(RESULT_CANCELED);
        //关闭当前界面
        finish();
    }

    /**
     * 展示录制的视频
     * @param videoFile
     */
    private void showRecordedVideo(File videoFile) {
        // Swaps the record controls for publish and reset, and disables the record button so
        // playback cannot be interrupted by a press.
        recordButton.setEnabled(false);
        recordTextView.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        publishView.setVisibility(View.VISIBLE);
        resetView.setVisibility(View.VISIBLE);
        //播放录制的视频
        startPlayback();
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // Only stops a playing player; the player is not released here, so resetRecording or
        // startPlayback must release it.
        if(mediaPlayer.isPlaying()) mediaPlayer.stop();
    }

    /**
     * 生成文件名字（时间格式的字符串）
     * @return
     */
    private String generateFileName() {
        Date date = new Date();
        // The name is built from the current date, time and weekday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMdd-HH:mm:ss: E");
        return sdf.format(date);
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // Repeated presses while a recording runs are ignored.
        if (!isRecording) {
            // A new recorder is built each time because stopRecording releases the previous one.
            // MediaRecorder requires this order: camera and sources, then output format, then
            // encoders, size, rate and bit rate, then output file, prepare and start.
            mediaRecorder = new MediaRecorder();
            //1、重置MediaRecorder
            mediaRecorder.reset();
            //2、设置摄像头
            mediaRecorder.setCamera(camera);
            //3、设置音频源
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            //4、设置视频源
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            //5、设置视频输出的格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //6、设置音频的编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //7、设置视频的编码格式
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            //8、设置生成视频分辨率
            mediaRecorder.setVideoSize(640, 480);
            //9、设置视频帧率
            //视频帧频率为30
            mediaRecorder.setVideoFrameRate(30);
            //10、设置视频比特率
            //视频比特率为3Mb/s
            mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            //11、设置视频方向
            mediaRecorder.setOrientationHint(270);
            //设置最大录制时长
            mediaRecorder.setMaxDuration(recordSuccessVideoTime * 3);
            //12、指定视频输出所在位置
            outputPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "VideoRecorder";
            if (outputPath != null) {
                //输出文件
                File path = new File(outputPath);
                if (!path.exists()) {
                    path.mkdir();
                }
                // outputPath changes here from the directory to the full path of the .mp4 file,
                // which playback, upload and deletion all read later.
                outputPath = path.getAbsolutePath() + "/" + generateFileName() + ".mp4";
                mediaRecorder.setOutputFile(outputPath);
                //13、准备开始
                try {
                    // If prepare throws, isRecording stays false while the timer still starts, so
                    // the button release then takes the onRecordingFailed branch.
                    mediaRecorder.prepare();
                    //14、开始
                    mediaRecorder.start();
                    //表示正在录制
                    isRecording = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //记录录制开始时间
                startTime = System.currentTimeMillis();
                //启动录制进度Timer
                startProgressTimer();
            }
        }
    }

    /**
     * 开始播放录制的视频
     */
    private void startPlayback() {
        // Releases the old player and creates a new one from the recorded file, drawing on the
        // surfaceHolder that stopRecording freed by releasing the camera.
        Uri uri = Uri.parse(outputPath);
        videoFile = new File(outputPath);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, uri);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            //准备播放视频
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //播放视频
        mediaPlayer.start();
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Only a started recording is stopped. Otherwise the attempt is treated as failed.
        if(isRecording) {
            //表示停止录制
            isRecording = false;
            //记录录制停止的时间
            stopTime = System.currentTimeMillis();
            //停止定时器
            recordingTimer.cancel();
            try {
                // Listeners and preview display are cleared before stop. The camera is then locked
                // back from the recorder before its preview stops and it is released.
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                //停止
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                camera.setPreviewCallback(null);
                camera.lock();
                camera.stopPreview();
                camera.release();
                //录制时间不足5秒则重新录制
                if(stopTime - startTime < 1000 * 5) {
                    // Example: a press held 3200 ms is under 5000, so the clip is deleted and the
                    // camera reopened; a press held 6000 ms goes to frame extraction, whose
                    // callback shows the clip.
                    ToastUtils2.showLongToastRes(R.string.s_recording_time_is_too_short);
                    //重新录制
                    resetRecording();
                } else {
                    MediaUtils.extractFrame(outputPath, file -> showRecordedVideo(file));
                }
            } catch (RuntimeException e) {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
                // for instance after a very short press.
                onRecordingFailed();
            }
        } else {
            onRecordingFailed();
        }
    }

    /**
     * Releases whatever recorder and camera objects exist, then reopens the camera through
     * resetRecording.
     */
    private void onRecordingFailed() {
        ToastUtils2.showLongToastRes(R.string.s_recorded_video_is_abnormal);
        if (mediaRecorder != null) mediaRecorder.release();
        if (camera != null) camera.release();
        resetRecording();
    }

    /**
     * 选择输出尺寸（拍照时使用）
     * @return
     */
    private Pair findBestPreviewSize() {
        // Preview sizes are landscape while the screen is portrait, so width is compared with
        // screen height and height with screen width. Example: on a 1080x2340 screen, size
        // 1920x1080 gives 420 + 0 = 420, and 2340x1080 gives 0 and ends the search. An empty list
        // returns 1920x1080. The result is used as the picture size in openCamera if supported.
        final WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        final Display display = manager.getDefaultDisplay();
        final Point defaultDisplaySize = new Point(display.getWidth(), display.getHeight());

        final List<Camera.Size> rawSupportedSizes = camera.getParameters().getSupportedPreviewSizes();

        //选择与屏幕尺寸最接近的预览尺寸
        int minDiff = Integer.MAX_VALUE;
        int defaultWidth = 1920;
        int defaultHeight = 1080;
        for (int count = 0; count < rawSupportedSizes.size(); count++) {
            int width = rawSupportedSizes.get(count).width;
            int height = rawSupportedSizes.get(count).height;
            final int diff = Math.abs(width - defaultDisplaySize.y) + Math.abs(height - defaultDisplaySize.x);
            if (diff == 0) {
                defaultWidth = width;
                defaultHeight = height;
                break;
            } else if (minDiff > diff) {
                defaultWidth = width;
                defaultHeight = height;
                minDiff = diff;
            }
        }

        // The Pair holds boxed Integers without type arguments, so openCamera casts each side back
        // to Integer.
        return new Pair(defaultWidth, defaultHeight);
    }

    /**
     * 重新录制（主要是重新打开相机）
     */
    public void resetRecording() {
        // The file is removed only when it exists as a regular file, and outputPath is cleared
        // only in that case.
        if(mediaPlayer != null) mediaPlayer.release();
        //删除文件
        File file = new File(outputPath);
        if(file.exists() && file.isFile()) {
            //删除视频文件
            file.delete();
            outputPath = null;
        }
        // Restores the controls to the pre-recording state.
        publishView.setVisibility(View.GONE);
        resetView.setVisibility(View.GONE);
        recordTextView.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setEnabled(true);
        // Repeats the surfaceChanged sequence, opening, previewing, cancelling focus and
        // unlocking, so the next press can attach the recorder.
        openCamera();
        camera.startPreview();
        camera.cancelAutoFocus();
        camera.unlock();
    }

    public void openCamera() {
        //0->后置   １->前置
        //此处选择前置摄像头
        camera = Camera.open(1);
        //Camera开启,默认返回的浏览画面是横向的，所以需要设置成竖向
        camera.setDisplayOrientation(90);
        //通过SurfaceView显示取景画面
        try {
            // A failed preview display is only logged; the camera stays open without a visible
            // preview.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Camera.Parameters parameters = camera.getParameters();
        // The picture size is changed only when a supported picture size exactly matches the
        // chosen preview size; otherwise the camera's default stays.
        Pair previewSize = findBestPreviewSize();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (size.width == (Integer) previewSize.getFirst() && size.height == (Integer) previewSize.getSecond()) {
                parameters.setPictureSize(size.width, size.height);
                break;
            }
        }
        parameters.setJpegQuality(100);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Continuous picture focus is requested only when the camera lists it, because unsupported
        // modes would make setParameters fail.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    /**
     * Counts down 10000 ms in 200 ms ticks. When it finishes, the bar is full and hidden, but
     * recording continues until release or the 30000 ms limit.
     */
    public void startProgressTimer() {
        progressBar.setVisibility(View.VISIBLE);
        //设置定时器（在录制过程中，随着录制的时间，录制开始图标动画）
        recordingTimer = new CountDownTimer(recordSuccessVideoTime,200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 7400 ms left gives 7, so elapsedSeconds is 3 and the
                // progress is 36 * 3 = 108 degrees.
                elapsedSeconds = (10 - ((int) millisUntilFinished) / 1000);
                progressBar.updateProgress(360 / 10 * elapsedSeconds, "");
            }

            @Override
            public void onFinish() {
                progressBar.updateProgress(360, "");
                progressBar.setVisibility(View.GONE);
            }
        };
        recordingTimer.start();
    }

}
