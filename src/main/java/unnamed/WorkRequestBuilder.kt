package unnamed

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

/** WorkManager's request builders as the app calls them: [kind] 0 one-time, 1 periodic with the timing set in [spec]. */
open class WorkRequestBuilderBase(private val worker: Class<out ListenableWorker>, private val kind: Int) {
    @JvmField
    val spec = WorkSpecData()

    fun build(): WorkRequest = if (kind == 1) {
        PeriodicWorkRequest.Builder(worker, spec.intervalDuration, TimeUnit.MILLISECONDS, spec.flexDuration, TimeUnit.MILLISECONDS).build()
    } else {
        OneTimeWorkRequest.Builder(worker).build()
    }
}

class WorkRequestBuilder(worker: Class<out ListenableWorker>, kind: Int) : WorkRequestBuilderBase(worker, kind)

/** A periodic request's timing (WorkSpec's fields), in ms. */
class WorkSpecData {
    @JvmField
    var intervalDuration = 0L

    @JvmField
    var flexDuration = 0L
}
