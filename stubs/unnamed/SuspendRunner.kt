// Stand-in for an unidentified suspend helper of Compose, used only by the copied library code in StateTransitionCoroutine and ViewLifecycleScope.
package unnamed

object SuspendRunner {
    suspend fun p(block: Any?): Any? = null
}
