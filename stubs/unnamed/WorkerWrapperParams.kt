// Stand-in for WorkManager's WorkerWrapper, used only by the copied library code in WorkerRunJob.
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext

class WorkerWrapperParams(val workerContext: CoroutineContext, val database: RoomDatabase) {
    suspend fun runWorker(): Any? = null
}
