/*
 * Kind 0 just calls runWorker. Any other kind runs a kind-0 job in the worker's context, maps its
 * result or exception to a resolution, and commits that in a transaction.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal class WorkerRunJob(
    private val kind: Int,
    private val worker: WorkerWrapperParams,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> worker.runWorker()
        else -> {
            val resolution: WorkResolution = try {
                withContext(worker.workerContext) { WorkerRunJob(0, worker).run() } as WorkResolution
            } catch (e: WorkerStopSignal) {
                ResetStatusResolution(e.reason)
            } catch (e: CancellationException) {
                FailedResolution()
            } catch (e: Throwable) {
                WorkLogger.get().error(WorkerLog.TAG, "Unexpected error in WorkerWrapper", e)
                FailedResolution()
            }
            // Apply the outcome inside a single database transaction.
            worker.database.runInTransaction(Callable(ResolutionCommit(resolution, worker)))
        }
    }

}
