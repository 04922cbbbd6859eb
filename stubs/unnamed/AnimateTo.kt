// Stand-in for androidx.compose.animation.core.Animatable.animateTo, used only by the copied library code in ScaleAnimationCoroutine.
package unnamed

object AnimateTo {
    suspend fun a(animatable: Any, target: Float, spec: Any?): Any? = null
}
