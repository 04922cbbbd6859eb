/*
 * Runs one fling along the owner's orientation and saves the distance it consumed into the shared
 * offset holder. Only the axis that matches the orientation changes; the other axis keeps its
 * previous value.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.withContext

class OffsetAnimationJob(
    private val popout: AnimationOwner,
    private val offsetHolder: OffsetHolder,
    private val targetPopoutOffset: PackedVelocity,
) {
    suspend fun run(n: ScrollResult) {
        val previousOffset = offsetHolder.offset
        val scope = OwnerScrollScope(popout, n)
        val flingBehavior = popout.flingBehavior
        val delta = popout.reverseIfNeeded(
            if (popout.orientation == Orientation.Horizontal) targetPopoutOffset.x
            else targetPopoutOffset.y
        )
        // The fling runs in the fling behavior's own context, and its result goes back through
        // reverseIfNeeded before it is stored.
        val consumed = withContext(flingBehavior.context) { flingBehavior.fling(scope, delta) }
        val actualDelta = popout.reverseIfNeeded(consumed)
        offsetHolder.offset = if (popout.orientation == Orientation.Horizontal) {
            previousOffset.copy(x = actualDelta)
        } else {
            previousOffset.copy(y = actualDelta)
        }
    }

}
