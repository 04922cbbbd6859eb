package unnamed

class ScaleAnimationCoroutine(
    val flags: it2,
    val target: Float,
    val kind: Int
) {

    suspend fun run() {
        // Kind 0 animates y and any other kind animates x. A null target is skipped.
        val animatable = if (kind == 0) flags.y else flags.x
        if (animatable != null) {
            // When w is set, the fixed spec im2.f replaces v.
            if (flags.w) {
                ma.a(animatable, target, im2.f)
            } else {
                ma.a(animatable, target, flags.v)
            }
        }
    }
}
