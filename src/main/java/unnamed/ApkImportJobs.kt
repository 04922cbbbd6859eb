package unnamed

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The install screen's coroutines, as ApkImportViewModel launches them; their completion and kind
// arguments are unused.

private fun Throwable.text() = message ?: toString()

/** Reads the intent's file (ImportWorker case 0) and compares it with the installed app: the ready state, or the error. */
class IntentJob(
    private val model: ApkImportViewModel,
    private val intent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.stateFlow.value = try {
            val (request, info) = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                val result = (ImportWorker(model, intent, null, 0) as suspend CoroutineScope.() -> Any?)(this)
                Results.exceptionOf(result)?.let { throw it }
                val request = result as InstallRequest
                request to InstallRequestReader.status(model.app, request)
            }
            model.request = request
            model.installInfo = info
            ReadyState(request, info)
        } catch (e: Exception) {
            ErrorState(e.text())
        }
    }
}

/** For the model's whole life: the installer's outcome for the APK on screen (PasseurApp.events) ends the install. */
class ApkImportJob(
    private val model: ApkImportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.app.events.collect { event ->
            if (event is InstallOutcome && event.packageName == model.request?.packageName) model.stateFlow.value = DoneState(event)
        }
    }
}

/** Writes and commits the install session; the screen stays installing until the outcome arrives, or shows the error. */
class InstallJob(
    private val model: ApkImportViewModel,
    private val request: InstallRequest,
    private val info: InstallInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.installer.install(request, info.kind)
        } catch (e: Exception) {
            model.stateFlow.value = ErrorState(e.text())
        }
    }
}
