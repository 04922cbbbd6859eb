// Stand-in for the transaction lambda of WorkManager's WorkerWrapper, used only by the copied library code in WorkerRunJob.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResolutionCommit implements Function0<Object> {
    public ResolutionCommit(WorkResolution resolution, WorkerWrapperParams worker) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
