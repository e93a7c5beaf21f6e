@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts a coroutine with a receiver and the given [completion] continuation directly in the current call-stack frame.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Debug probes may wrap completion, so every later result goes to actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the context's thread-local elements for the synchronous part; finally restores
        // them even when the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw completes the coroutine exceptionally instead of reaching the caller; returning
        // here prevents a second resume.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // Finished without suspending, so the value is delivered now; a suspended body resumes
    // actualCompletion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] undispatched in this coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] if it suspended or still waits for children.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception becomes a completion state so that makeCompletingOnce handles it like
        // any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED // suspended, done
    // If children are still running, the caller suspends and completion arrives once they finish.
    val state = makeCompletingOnce(result)
    return if (state === COMPLETING_WAITING_CHILDREN) {
        COROUTINE_SUSPENDED
    } else {
        if (state is CompletedExceptionally) throw state.cause
        state.unboxState()
    }
}

/**
 * Like [undispatchedResult], but a [TimeoutCancellationException] of this coroutine itself is not rethrown.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedResultWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED  // suspended, done
    } else {
        val state = makeCompletingOnce(result)
        when (state) {
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                val e = state.cause
                // Only this coroutine's own timeout is tolerated; any other exception is rethrown
                if (e is TimeoutCancellationException && e.coroutine === this) {
                    // On its own timeout, an exception from the body itself is rethrown; a normal
                    // body result is returned unchanged.
                    if (result is CompletedExceptionally) throw result.cause
                } else {
                    throw e
                }
                result
            }
            else -> state.unboxState()
        }
    }
}
