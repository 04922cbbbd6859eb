/*
 * Checks that a body written by hand against SuspendLambdaBase works as a coroutine block:
 * launched through CoroutineLauncher, passed to withContext, and when it throws. Body keeps its
 * progress in stage. The first invokeSuspend starts a 10 ms delay and returns COROUTINE_SUSPENDED;
 * when the delay resumes it, invokeSuspend runs again with stage 1 and finishes. create makes a
 * fresh Body for each call, so every run starts at stage 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

/** A hand-written body on SuspendLambdaBase runs under launch and withContext, suspending once. */
class SuspendLambdaBaseTest {
    /** Shaped like MediaScanCoroutine: waits 10 ms, then returns "fait" (kept in done) or fails. */
    class Body(val fail: Boolean, val done: MutableList<Any?>, continuation: Continuation<*>?) :
        SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
        /**
         * Stays 0 until the delay has been started, then 1; read again on re-entry.
         */
        var stage = 0

        /**
         * A suspend CoroutineScope.() -> T is called as invoke(receiver, continuation), so a new
         * Body bound to that continuation is made and run at once.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<*>, p1) as Body).invokeSuspend(Unit)

        /**
         * Passes the caller's continuation on, so the result or exception goes back to it.
         */
        override fun create(p1: Continuation<*>, p2: Any?): Continuation<*> = Body(fail, done, p1)

        override fun invokeSuspend(o: Any?): Any? {
            // On resumption o is the delay's result, and a failure result is rethrown here.
            FailureChecks.throwOnFailure(o)
            if (stage == 0) {
                stage = 1
                val pause: suspend () -> Any? = { delay(10) }
                // this is the delay's continuation, so when the delay ends invokeSuspend runs
                // again past stage 0; if the delay completes without suspending, execution falls
                // through.
                if (pause.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            if (fail) throw IllegalStateException("échec")
            done.add("fait")
            return "fait"
        }
    }

    /**
     * At runtime the cast checks only Function2, which Body implements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Body.block() = this as suspend CoroutineScope.() -> Any?

    @Test
    fun bodyRunsUnderLaunchAndWithContextAndRethrows() {
        val done = mutableListOf<Any?>()
        runBlocking {
            // join waits for the launched body, which appends "fait".
            CoroutineLauncher.launch(this, Dispatchers.Default, null, Body(false, done, null), 3).join()
            assertEquals("fait", withContext(Dispatchers.IO, Body(false, done, null).block()))
            // The failing body throws after its delay, and withContext rethrows the exception to
            // the caller.
            val error = runCatching { withContext(Dispatchers.IO, Body(true, done, null).block()) }.exceptionOrNull()
            assertEquals("échec", error?.message)
        }
        // Two successes were recorded; the failing body threw before adding anything.
        assertEquals(listOf("fait", "fait"), done)
    }
}
