// Stand-in for androidx.compose.runtime.MonotonicFrameClock, used only by the copied library code in ZeroingAnimatable.
package unnamed

interface FrameClock {
    suspend fun a(onFrame: Any?): Any?
}
