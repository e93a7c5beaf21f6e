/*
 * Extension functions for MainActivity. One fetches the daily check-in mission info and shows the
 * check-in list dialog. Another feeds dialog interceptors from DialogInterceptorRegistry into a
 * DialogChain.Builder in a fixed priority order. The last logs each value emitted by the
 * room-minimize shared flow.
 */
package com.minevo.mobile.ui

import androidx.lifecycle.lifecycleScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInModel
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 获取签到信息，直接构建完整的活动列表弹窗
 */
fun MainActivity.setupDailyCheckInDetails() {
    // The success lambda runs on the main thread. Errors are swallowed by the empty second lambda.
    // The subscription joins mCompositeDisposable, so it is disposed along with that container.
    UserService.instance.silverCoinGetMissionInfo().observeOnMainThread({
        if (it.isSuccess) {
            // A null or false signStatus counts as not yet signed in, so the list dialog is shown;
            // a response without data shows nothing.
            val data = it.data
            if (data != null && data.signStatus != true) {
                val model = DailyCheckInModel.fromResponse(data)
                DailyCheckInListDialog(this, model).apply {
                    show()
                    // The shown dialog is kept on the activity as checkInDialog, so other code can
                    // reach it later.
                    this@setupDailyCheckInDetails.checkInDialog = this
                }
            }
        }
    }, {}).addTo(mCompositeDisposable)
}

fun addInterceptors(builder: DialogChain.Builder) {
    val interceptors =
        DialogInterceptorRegistry.DialogQueue.getInterceptors()
    if (interceptors.isEmpty()) return
    // The iteration order, not the map's order, decides the chain order, and missing keys are
    // skipped. For example, a registry holding guide and update yields update, then guide.
    val order = listOf("update", "newbie", "activity", "guide")
    for (key in order) {
        when (key) {
            "update", "guide" -> {
                interceptors[key]?.let { builder.addInterceptor(it) }
            }

            "newbie" -> {
                interceptors[key]?.let { builder.addInterceptor(it) }
            }

            // the activity dialog is skipped while a newbie dialog is queued
            "activity" -> {
                // With both newbie and activity registered, only update, newbie and guide
                // (whichever exist) are added.
                if (!interceptors.containsKey("newbie")) {
                    interceptors[key]?.let { builder.addInterceptor(it) }
                }
            }
        }
    }
}

fun MainActivity.setupObserve() {
    // The collection is tied to lifecycleScope and stops when that scope is cancelled. The log
    // line records the emitting thread.
    AvRoomDataManager.get().roomMinimizeMutableSharedFlow.onEach { s ->
        LogUtil.d(
            "room_log_IM",
            "AvRoomDataManager.get().roomMinimizeMutableSharedFlow changed: $s, ${Thread.currentThread()}"
        )
    }.launchIn(lifecycleScope)
}
