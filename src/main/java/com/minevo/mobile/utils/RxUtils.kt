package com.minevo.mobile.utils

import android.util.Log
import com.pelridor.xchat_core.utils.NetworkException
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

private const val TAG = "RxUtils"

private val logError: (Throwable) -> Unit = { Log.e(TAG, "request failed", it) }

/**
 * Subscribes on the io scheduler (unless subscribeOnIo is false) and delivers the result on the
 * main thread; onFinally runs after the success or the error.
 */
@JvmOverloads
fun <T : Any> Single<T>.observeOnMainThread(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = logError,
    onFinally: () -> Unit = {},
    subscribeOnIo: Boolean = true
): Disposable {
    val source = if (subscribeOnIo) subscribeOn(Schedulers.io()) else this
    return source.observeOn(AndroidSchedulers.mainThread())
        .doFinally { onFinally() }
        .subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Subscribes on the io scheduler (unless subscribeOnIo is false) and delivers items, the error and
 * the completion on the main thread.
 */
@JvmOverloads
fun <T : Any> Observable<T>.observeOnMainThread(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    subscribeOnIo: Boolean = true
): Disposable {
    val source = if (subscribeOnIo) subscribeOn(Schedulers.io()) else this
    return source.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}

/**
 * The payload of a successful ServiceResult; a failed result, or a success without data, ends in
 * a NetworkException carrying the server's code and message.
 */
fun <T : Any> Single<ServiceResult<T>>.unwrap(): Single<T> = map { it.requireData() }

fun <T : Any> Observable<ServiceResult<T>>.unwrap(): Observable<T> = map { it.requireData() }

/**
 * The same for the endpoints whose payload type is declared nullable.
 */
@JvmName("unwrapNullable")
fun <T : Any> Single<ServiceResult<T?>>.unwrap(): Single<T> = map { it.requireNullableData() }

@JvmName("unwrapNullable")
fun <T : Any> Observable<ServiceResult<T?>>.unwrap(): Observable<T> = map { it.requireNullableData() }

private fun <T : Any> ServiceResult<T?>.requireNullableData(): T {
    if (!isSuccess) throw NetworkException(code, errorMessage)
    return data ?: throw NetworkException(code, "no data")
}

private fun <T : Any> ServiceResult<T>.requireData(): T {
    if (!isSuccess) throw NetworkException(code, errorMessage)
    return data ?: throw NetworkException(code, "no data")
}
