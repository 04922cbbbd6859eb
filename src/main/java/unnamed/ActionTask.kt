package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fr.sydetia.passeur.download.DownloadService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DownloadActionReceiver's work: the notification's pause-all and resume-all go to DownloadController;
 * the broadcast is finished at the end, whatever happens ([completion] and [kind] are unused).
 */
class ActionTask(
    private val intent: Intent,
    private val context: Context,
    private val result: BroadcastReceiver.PendingResult,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (intent.action) {
                DownloadService.ACTION_PAUSE_ALL -> DownloadController.pauseAll(context)
                DownloadService.ACTION_RESUME_ALL -> DownloadController.resumeAll(context)
            }
        } finally {
            result.finish()
        }
    }
}
