package unnamed

import kotlin.coroutines.Continuation

/** A list MediaScanCoroutine kind 0 loads into a state: prepared, then read; suspend functions in the form the body calls them. */
interface FileSource {
    fun prepare(continuation: Continuation<Any?>): Any?

    fun load(continuation: Continuation<Any?>): Any?
}
