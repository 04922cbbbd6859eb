/*
 * Drives a value to zero frame by frame: each frame runs a lambda that gets this object and may
 * update currentValue, startTime and previousVelocity, and then calls onFrame. isAnimating rejects
 * a second call while one is running. The finally resets timing, velocity and the flag even after
 * cancellation, while currentValue keeps whatever it had reached.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.coroutineContext

class ZeroingAnimatable(converter: AnimationSpec) {
    @JvmField
    val scope: VectorizedAnimationSpec = converter.a(FloatVectorConverter.H)

    @JvmField
    var startTime: Long = Long.MIN_VALUE

    @JvmField
    var previousVelocity: AnimationVector1D = ZERO

    @JvmField
    var currentValue: Float = 0.0f

    @JvmField
    var isAnimating: Boolean = false

    suspend fun animateToZero(startVelocity: BeforeFrameCallback, onFrame: OnFrameCallback) {
        if (this.isAnimating) {
            error("animateToZero called while previous animation is running")
        }
        val pe = coroutineContext[ContextKeys.K] as MotionDurationScale?
        val friction = if (pe != null) pe.F() else 1.0f
        this.isAnimating = true
        try {
            // Frames continue while the magnitude is at least 0.01. A scale of 0 stops the loop
            // after one frame.
            while (Math.abs(this.currentValue) >= 0.01f) {
                FrameClockAndPointerIds.m(coroutineContext).a(FrameLambda(this, friction, startVelocity))
                onFrame.a()
                if (friction == 0.0f) {
                    break
                }
            }

            // One more frame runs to settle any remaining nonzero value, for example 0.005 left
            // over after the loop.
            if (Math.abs(this.currentValue) != 0.0f) {
                FrameClockAndPointerIds.m(coroutineContext).a(LastFrameLambda(21, this, startVelocity))
                onFrame.a()
            }
        } finally {
            this.startTime = Long.MIN_VALUE
            this.previousVelocity = ZERO
            this.isAnimating = false
        }
    }

    companion object {
        @JvmField
        val ZERO = AnimationVector1D(0.0f)
    }
}
