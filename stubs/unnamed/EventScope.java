// Stand-in for an unidentified library receiver, used only by the copied library code in PipelineJob.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface EventScope {
    Object processEvents(CoroutineScope scope, StreamUtils source, SideEffectBlock transform, Function3Holder onResult);
}
