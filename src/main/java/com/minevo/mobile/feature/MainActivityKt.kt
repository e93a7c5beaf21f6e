/*
 * Extensions used by MainActivity for a delayed log upload, crash-report identity, the daily
 * check-in popup and logging of room-minimize events. A separate helper fills a DialogChain from
 * the interceptor registry. Coroutine work runs in the activity's lifecycleScope and the Rx
 * subscription is added to mCompositeDisposable, so both stop with the activity.
 */
@file:JvmName("MainActivityKt")

package com.minevo.mobile.feature

import androidx.lifecycle.lifecycleScope
import config.LanguageConfig
import app.crash.bugly.CrashReporter
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListPreloadModel
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 5s拉取Log检查
 */
fun MainActivity.askUploadLog() {
    lifecycleScope.launch(Dispatchers.Main) {
        // Waits 5000 ms. A cancelled scope ends the coroutine here, so uploadLog never runs after
        // the activity is destroyed.
        delay(1000 * 5)
        if (isActive) {
            mvpPresenter?.uploadLog()
        }
    }
}

fun MainActivity.setOtherData() {
    // The same uid string is passed to both crash reporters so their reports can be matched.
    val userId = mvpPresenter.currentUid.toString()
    CrashReporter.setUserId( userId )
    CrashReporter.setDeviceId(this, userId)

    Firebase.crashlytics.setUserId( userId )
    Firebase.crashlytics.setCustomKeys {
        key("language", LanguageConfig.LANGUAGE)
    }
}

fun MainActivity.setupDailyCheckInDetails() {
    UserService.instance.silverCoinGetMissionInfo()
        .observeOnMainThread(
            onNext = { response ->
                if (response.isSuccess) {
                    val userMissionDetails = response.data
                    // Shows the popup only when data is present and signStatus is false. Failed
                    // responses and errors, which onError swallows, show nothing.
                    if (userMissionDetails != null && !userMissionDetails.signStatus) {
                        val model = DailyCheckInListPreloadModel.fromResponse(userMissionDetails)
                        dailyCheckInListDialog = DailyCheckInListDialog(this, model).also { it.show() }
                    }
                }
            },
            onError = {}
        )
        .addTo( mCompositeDisposable )
}

fun addDialogInterceptors(builder: DialogChain.Builder) {
    val interceptors = DialogInterceptorRegistry.getInterceptors()
    // An empty registry adds nothing to the builder.
    if (interceptors.isEmpty()) return

    // This fixed list sets the order in which interceptors join the chain. Keys outside the list
    // are never added.
    listOf("update", "newbie", "activity", "guide").forEach { key ->
        val interceptor = interceptors[key]

        when (key) {
            "update", "newbie", "guide" -> {
                interceptor?.let { builder.addInterceptor(it) }
            }
            "activity" -> {
                // "activity" is added only when no "newbie" key exists. For example, a map holding
                // newbie and activity yields update, newbie and guide, but no activity.
                if (!interceptors.containsKey("newbie")) {
                    interceptor?.let { builder.addInterceptor(it) }
                }
            }
        }
    }
}

fun MainActivity.setupObserve() {
    // Logs each emission with the current thread until lifecycleScope is cancelled.
    AvRoomDataManager.get().roomMinimizeMutableSharedFlow.onEach {
        LogUtil.d(
            "room_log_IM",
            "AvRoomDataManager.get().roomMinimizeMutableSharedFlow changed: $it, ${Thread.currentThread()}"
        )
    }.launchIn(lifecycleScope)
}
