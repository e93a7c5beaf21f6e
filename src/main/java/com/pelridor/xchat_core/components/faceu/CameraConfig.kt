package com.pelridor.xchat_core.components.faceu

/**
 *
 * 相机参数配置
 * @param frontMirror // 前置摄像头镜像模式
 * @param backMirror // 后置摄像头镜像模式
 * */
data class CameraConfig(
    val frontMirror: MirrorMode = MirrorMode.MIRROR_LOCAL_REMOTE,
    val backMirror: MirrorMode = MirrorMode.MIRROR_NONE
)
