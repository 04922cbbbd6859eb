// Stand-in for Compose foundation's FlingBehavior with its context, used only by the copied library code in OffsetAnimationJob.
package unnamed

import kotlin.coroutines.CoroutineContext

interface FlingRunner {
    val context: CoroutineContext

    suspend fun fling(scope: OwnerScrollScope, initialVelocity: Float): Float
}
