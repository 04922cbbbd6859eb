/*
 * Runs one of three suspendable actions chosen by kind. Kind 0 hands a SnapToLambda built from the
 * receiver, argument and transition to SuspendRunner.p. Kind 1 updates a SeekableTransitionState
 * and its Transition directly. Any other kind delegates to ScopedBlockRunner.e.
 */
package unnamed

class StateTransitionCoroutine(
    val receiver: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) {

    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                SuspendRunner.p(SnapToLambda(receiver as SeekableTransitionState, argument, extra as Transition, null))
                Unit
            }
            1 -> {
                val transition = extra as Transition
                val callback = receiver as SeekableTransitionState
                callback.p()
                val mutableStateFlow = callback.b
                callback.m = Long.MIN_VALUE
                callback.v(0.0f)
                // The marker is -4 when argument equals c's value, -5 when it equals b's value,
                // and -3 otherwise. b must be read here, before the assignment below overwrites it
                // with argument.
                val targetVisibility = if (argument == callback.c.value) {
                    -4.0f
                } else {
                    if (argument == mutableStateFlow.value) {
                        -5.0f
                    } else {
                        -3.0f
                    }
                }
                transition.q(argument)
                transition.n(0L)
                mutableStateFlow.value = argument
                callback.v(0.0f)
                callback.l(argument)
                transition.j(targetVisibility)
                // Only the -3 case, where argument matched neither state, calls y.
                if (targetVisibility == -3.0f) {
                    callback.y()
                }
                transition.i()
                Unit
            }
            else -> (receiver as ScopedBlockRunner).e(argument as BlockArgument, extra as Function2<Any?, Any?, Any?>)
        }
    }
}
