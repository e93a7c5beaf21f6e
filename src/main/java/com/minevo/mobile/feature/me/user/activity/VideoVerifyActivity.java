/*
 * Shows the video verification screen with a rounded-corner preview surface and a record control
 * that opens VideoRecordingActivity for a result. When that activity returns RESULT_OK for its
 * request code, the record control switches to the verifying image.
 */
package com.minevo.mobile.feature.me.user.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class VideoVerifyActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {
    private AppToolBar toolbar;
    private View playButton;
    private SurfaceView surfaceView;
    private ImageView recordView;
    private ViewOutlineProvider outlineProvider;
    private int cornerRadius;

    /**
     * 获取圆角轮廓（用于SurfaceView圆角）
     * @return
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ViewOutlineProvider getRoundOutlineProvider() {
        // The radius is recomputed as 12 dp in pixels on every call. The provider is built once
        // and reads the field each time an outline is requested.
        cornerRadius = ConvertUtils.dp2px(12.0F);
        if (outlineProvider == null) {
            outlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The rounded rectangle spans the view's full current bounds, so resizing
                    // keeps the corners.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            cornerRadius);
                }
            };
        }
        return outlineProvider;
    }

    private void onRecordClick(View v) {
        // Opened for a result, so the outcome arrives in onActivityResult below.
        VideoRecordingActivity.launch(this);
    }

    private static void onPlayClick(View v) {
    }

    private void initViews() {
        playButton = findViewById(R.id.iv_play);
        toolbar = findViewById(R.id.toolbar);
        surfaceView = findViewById(R.id.sureface);
        recordView = findViewById(R.id.tv_record);
        back(toolbar);
        // Clipping must be enabled for the outline provider to round the surface's drawn content.
        surfaceView.setClipToOutline(true);
        surfaceView.setOutlineProvider(getRoundOutlineProvider());
    }

    private void setupData() {
    }

    private void bindListeners() {
        recordView.setOnClickListener(v -> onRecordClick(v));
        playButton.setOnClickListener(v -> onPlayClick(v));
    }


    /**
     * 启动该页面
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context,VideoVerifyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled recording leaves the control
        // unchanged.
        if (requestCode == VideoRecordingActivity.recordRequestCode && resultCode == RESULT_OK) {
            recordView.setBackgroundResource(R.mipmap.ic_verifying_video);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_verify);
        //初始化视图
        initViews();
        setupData();
        bindListeners();
    }
}
