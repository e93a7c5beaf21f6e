package com.minevo.mobile.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler of the Android main thread. */
fun getMainThread(): Scheduler = AndroidSchedulers.mainThread()
