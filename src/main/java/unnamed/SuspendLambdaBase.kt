package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written coroutine bodies: a suspend lambda whose state machine lives in
 * invokeSuspend, which takes and returns raw results (a failure is kotlin's Result.Failure).
 * invoke(receiver, completion) builds a fresh instance through create and runs it. After a
 * suspension resumeWith runs invokeSuspend again, and a finished body resumes its completion,
 * directly when that is another body, as kotlin's BaseContinuationImpl does.
 */
abstract class SuspendLambdaBase(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?>, Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion = completion as Continuation<Any?>?

    /** A new instance that resumes completion when done; value is the receiver (the scope). */
    open fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation;Any?) has not been overridden")

    /** Runs the body from its state with the last suspension's result; a value or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as SuspendLambdaBase).invokeSuspend(Unit)

    override val context: CoroutineContext
        get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result.exceptionOrNull()?.let { Results.failure(it) } ?: result.getOrNull()
        while (true) {
            val next = current.completion!!
            val outcome = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next !is SuspendLambdaBase) {
                next.resumeWith(outcome)
                return
            }
            current = next
            param = outcome.exceptionOrNull()?.let { Results.failure(it) } ?: outcome.getOrNull()
        }
    }
}
