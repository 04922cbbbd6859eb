package unnamed

class ScaleAnimationCoroutine(
    val flags: ScaleAnimatables,
    val target: Float,
    val kind: Int
) {

    suspend fun run() {
        // Kind 0 animates y and any other kind animates x. A null target is skipped.
        val animatable = if (kind == 0) flags.y else flags.x
        if (animatable != null) {
            // When w is set, the fixed spec FixedAnimationSpec.f replaces v.
            if (flags.w) {
                AnimateTo.a(animatable, target, FixedAnimationSpec.f)
            } else {
                AnimateTo.a(animatable, target, flags.v)
            }
        }
    }
}
