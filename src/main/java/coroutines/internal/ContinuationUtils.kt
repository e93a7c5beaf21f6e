@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Runs [block]; if it throws, resumes [fatalCompletion] with the exception and rethrows it.
 */
private inline fun <T, R> T.runSafely(fatalCompletion: Continuation<R>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // The completion receives the failure first so nothing waiting on it hangs; then the same
        // exception also reaches the caller.
        fatalCompletion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Resumes this continuation with [Unit] through its interceptor, reporting a failure to [fatalCompletion].
 */
public fun Continuation<Unit>.resumeSafely(fatalCompletion: Continuation<*>): Unit =
    runSafely(fatalCompletion) {
        // Resumes through the context's interceptor, and a cancellable resume can deliver
        // cancellation instead of Unit.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Starts this coroutine with the given [completion] continuation;
 * a failure while starting is reported via [completion] and rethrown.
 *
 * A shortcut for [createCoroutineUnintercepted] + [intercepted] + [resumeCancellableWith].
 */
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>): Unit =
    runSafely(completion) {
        // Created unintercepted, then wrapped with the interceptor, so the body starts on the
        // dispatcher rather than in this frame.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Starts a coroutine with a receiver and the given [completion] continuation;
 * a failure while starting is reported via [completion] and rethrown.
 *
 * A shortcut for [createCoroutineUnintercepted] + [intercepted] + [resumeCancellableWith].
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = runSafely(completion) {
    // onCancellation is handed to the cancellable resume; null adds no handling.
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit), onCancellation)
}
