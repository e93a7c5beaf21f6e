package com.minevo.mobile.feature.ludo

import android.view.Gravity
import android.view.WindowManager
import com.minevo.mobile.utils.Dimens

/**
 * WebView 对话框配置信息
 *
 * @param gravity Dialog 显示位置（默认底部）
 * @param height Dialog 高度（默认全屏）
 * @param webUrl WebView 加载的 URL
 * @param showLoading 是否显示加载进度条
 * @param gameType 游戏类型（默认 OTHER）
 * @param roomBehavior 房间行为（默认 NONE）
 * @param currentUserId 当前用户 ID（默认 null）
 */
data class WebDialogConfig(
    val gravity: Int = Gravity.BOTTOM,
    var height: Int = Dimens.screenHeight,
    val webUrl: String,
    val showLoading: Boolean,
    val gameType: GameType = GameType.OTHER,
    val roomBehavior: RoomBehavior = RoomBehavior.NONE,
    val currentUserId: String? = null
) {
    /**
     * create() is the factory the dialog callers use. It leaves gravity, roomBehavior and
     * currentUserId at their constructor defaults.
     */
    companion object {
        /**
         * 创建配置
         * @param webUrl WebView 加载的 URL
         * @param showLoading 是否显示加载进度条
         * @param gameType 游戏类型
         * @param height Dialog 高度（可选，默认全屏）
         */
        fun create(
            webUrl: String,
            showLoading: Boolean = false,
            gameType: GameType = GameType.OTHER,
            height: Int? = null
        ): WebDialogConfig {
            // With no height given, this uses MATCH_PARENT (-1), not the constructor's default of
            // Dimens.screenHeight. A config built directly and one built here therefore size
            // differently.
            return WebDialogConfig(
                height = height ?: WindowManager.LayoutParams.MATCH_PARENT,
                webUrl = webUrl,
                showLoading = showLoading,
                gameType = gameType
            )
        }
    }

    /**
     * This replaces the data-class toString. Log lines start with the label
     * WebViewStatusDialogPreloadModel, not WebDialogConfig.
     */
    override fun toString(): String {
        return "WebViewStatusDialogPreloadModel(gravity=$gravity, height=$height, webUrl=$webUrl, showLoading=$showLoading, gameType=$gameType, roomBehavior=$roomBehavior, currentUserId=$currentUserId)"
    }
}
