/*
 * Walks the states in order and, for each one, calls enter or exit on the handler with the shared
 * value and that state's index. Any ordinal above 2 throws.
 */
package unnamed

class StateDispatchJob(
    private val states: Array<StateItem>,
    private val action: Handler,
    private val value: DispatchTarget,
) {
    suspend fun run() {
        states.forEachIndexed { index, state ->
            // Ordinal 0 needs no call.
            when (state.ordinal) {
                0 -> Unit
                1 -> action.enter(value, index)
                2 -> action.exit(value, index)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
