package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fr.sydetia.passeur.PasseurApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The installer's outcome for a package, as the install screen shows it. */
class InstallOutcome(val packageName: String, val label: String, val installed: Boolean, val aborted: Boolean, val message: String)

/**
 * Records an install outcome in install_history (the rest from InstallWorker's extras), tells the install screen
 * through PasseurApp.events, then lets the broadcast go.
 */
class InstallResultTask(
    private val app: PasseurApp,
    private val packageName: String,
    private val label: String,
    private val intent: Intent,
    private val installed: Boolean,
    private val aborted: Boolean,
    private val message: String,
    private val outcome: InstallOutcome,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val pending: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            app.db.installHistoryDao.insert(InstallHistoryEntry(
                0, packageName, label, intent.getStringExtra("vname"), intent.getLongExtra("vcode", 0), intent.getStringExtra("sha"),
                intent.getStringExtra("path"), intent.getStringExtra("kind").orEmpty(), installed, aborted, message, System.currentTimeMillis(),
            ))
            app.events.emit(outcome)
        } finally {
            pending.finish()
        }
    }
}
