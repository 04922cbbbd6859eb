/*
 * Holds a scope, a source, a transform and a result callback, and passes all four to the
 * receiver's processEvents.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PipelineJob(
    private val scope: CoroutineScope,
    private val source: StreamUtils,
    private val transform: SideEffectBlock,
    private val onResult: Function3Holder,
) {
    suspend fun run(receiver: EventScope) {
        receiver.processEvents(scope, source, transform, onResult)
    }
}
