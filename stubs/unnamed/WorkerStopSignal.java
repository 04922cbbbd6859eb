// Stand-in for androidx.work.impl.WorkerStoppedException, used only by the copied library code in WorkerRunJob.
package unnamed;

import java.util.concurrent.CancellationException;

public final class WorkerStopSignal extends CancellationException {
    public int reason;
}
