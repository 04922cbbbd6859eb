/*
 * Works out a float starting from threshold. Values whose magnitude is at most 1 come back
 * unchanged. For larger values, a decay animation from threshold is run with source.a, and each
 * frame goes through FlingFrameLambda, which gets holder, flag and scope. The value left in holder
 * is returned. Stage 1 restores the holder and animation after the animation suspends.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatClampCoroutine(
	@JvmField val threshold: Float,
	@JvmField val source: DefaultFlingBehavior,
	@JvmField val scope: ScrollScope,
	continuation: Continuation<*>?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
	
	lateinit var resultHolder: FloatRef
	
	lateinit var limiter: AnimationState
	
	@JvmField
	var stage = 0
	
	override fun invoke(
		p1: Any?,
		p2: Any?,
	): Any? = (create(p2 as Continuation<*>, p1) as FloatClampCoroutine).invokeSuspend(Unit)
	
	override fun create(
		p1: Continuation<*>,
		p2: Any?,
	): Continuation<*> = FloatClampCoroutine(threshold, source, scope, p1)
	
	override fun invokeSuspend(o: Any?): Any? {
		val holder: FloatRef
		val animation: AnimationState
		when (stage) {
			0 -> {
				FailureChecks.throwOnFailure(o)
				val value = threshold
				// For example, 0.5 or -1.0 is returned as it is, and so is NaN, because
				// Math.abs(NaN) > 1.0f is false. A value of -3.0 goes on to the animation.
				if (!(Math.abs(value) > 1.0f)) return value
				holder = FloatRef()
				holder.f = value
				val flag = FloatRef()
				animation = ParallelismAndAnimationState.a(value, 28)
				try {
					val decay = source.a
					val onFrame = FlingFrameLambda(flag, scope, holder, source, 1)
					// Saved before the suspending call, so stage 1 can reach the same holder and
					// animation.
					resultHolder = holder
					limiter = animation
					stage = 1
					val initial = animation.g.value
					val velocity = animation.h
					var result = SuspendAnimation.e(animation, DecayAnimation(decay, FloatVectorConverter.H, initial, velocity), Long.MIN_VALUE, onFrame, this)
					// Any completed result becomes Unit, so only a real suspension returns early.
					if (result !== COROUTINE_SUSPENDED) result = Unit
					if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
					return holder.f
				} catch (cancellationException: CancellationException) {
				}
			}
			1 -> {
				animation = limiter
				holder = resultHolder
				try {
					// A CancellationException rethrown here leads to the velocity-based fallback
					// below, the same as in stage 0.
					FailureChecks.throwOnFailure(o)
					return holder.f
				} catch (cancellationException: CancellationException) {
				}
			}
			else -> {
				StdlibError.s("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		// On cancellation the value is taken from the animation's current velocity.
		holder.f = (animation.f.b.l(animation.h) as Number).toFloat()
		return holder.f
	}
}
