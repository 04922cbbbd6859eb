package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.download.DownloadService
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.first

/** Centralized download-engine control (start/pause/resume/cancel), independent of any UI. */
object DownloadController {

    /** Matches the first http(s) URL inside arbitrary shared text. */
    val URL_PATTERN = Regex("""https?://[^\s<>"']+""")

    /** Pulls a single download URL out of shared text; strips trailing '.', ',' and ')'. */
    @JvmStatic
    fun extractUrl(text: String?): String? =
        text?.let { URL_PATTERN.find(it)?.value?.trimEnd('.', ',', ')') }

    /**
     * Every action goes through a foreground-service start. Actions not tied to one entry pass id
     * -1.
     */
    fun startDownloadAction(context: Context, action: String, id: Long) {
        val intent = Intent(context, DownloadService::class.java)
            .setAction(action)
            .putExtra(DownloadService.EXTRA_DOWNLOAD_ID, id)
        context.startForegroundService(intent)
    }

    /** Sends the kick action, or the pause-all action when [kick] is false. */
    fun sendKickOrPauseAll(context: Context, kick: Boolean = false) {
        startDownloadAction(
            context,
            if (kick) DownloadService.ACTION_KICK else DownloadService.ACTION_PAUSE_ALL,
            -1L,
        )
    }

    /**
     * The status is stored before the service is told, so the service reads PAUSED when it handles
     * the action.
     */
    suspend fun pauseDownload(context: Context, id: Long) {
        (context.applicationContext as PasseurApp).db.downloadDao.setStatus(id, "PAUSED")
        startDownloadAction(context, DownloadService.ACTION_PAUSE, id)
    }

    suspend fun queueDownload(context: Context, id: Long) {
        (context.applicationContext as PasseurApp).db.downloadDao.setStatus(id, "QUEUED")
        sendKickOrPauseAll(context, kick = true)
    }

    /**
     * The service is told to cancel first. If no entry exists for id, nothing is deleted.
     */
    suspend fun cancelDownload(context: Context, id: Long) {
        startDownloadAction(context, DownloadService.ACTION_CANCEL, id)
        val app = context.applicationContext as PasseurApp
        // Remove the partial file, then the entry itself.
        val entry = app.db.downloadDao.getEntry(id)
        if (entry != null) {
            // The partial file is fileName plus ".passeurpart" in the entry's directory.
            File(entry.directory, entry.fileName + ".passeurpart").delete()
            app.db.downloadDao.deleteEntry(id)
        }
    }

    /**
     * Enqueues a single https URL for download.
     * Returns null on success, or a string resource id when the URL is rejected.
     * @param context used to reach the application (database/settings store).
     */
    suspend fun enqueueDownload(context: Context, url: String): Int? {
        val trimmed = url.trim()
        val parsed = try {
            Uri.parse(trimmed)
        } catch (t: Throwable) {
            null
        } ?: return 2131558580
        if (parsed.host.isNullOrBlank()) return 2131558580
        // Only https is accepted. Any other scheme, http included, gets a different id.
        if (parsed.scheme != "https") return 2131558729

        val app = context.applicationContext as PasseurApp
        val directory = app.settings.values.first().directory
        // Creates the directory and any missing parents. An existing directory is left as is.
        File(directory).mkdirs()
        val dao = app.db.downloadDao

        val rawName = try {
            Uri.parse(trimmed).encodedPath.orEmpty().trimEnd('/').substringAfterLast('/')
        } catch (t: Throwable) {
            ""
        }
        val decoded = try {
            // Percent-escapes are decoded once and '+' stays, e.g. "my%20file+1.zip" becomes
            // "my file+1.zip". A malformed escape keeps the raw segment.
            URLDecoder.decode(rawName.replace("+", "%2B"), "UTF-8")
        } catch (t: Throwable) {
            rawName
        }
        // Path and reserved characters become '_', so "%2F" decoded to '/' cannot leave the
        // directory: "a%2Fb:c" becomes "a_b_c".
        val cleaned = decoded.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
        val fileName = cleaned.ifBlank { "telechargement" }

        val entry = DownloadEntry(
            0L,
            trimmed,
            fileName,
            directory,
            -1L,
            0L,
            "QUEUED",
            null,
            null,
            System.currentTimeMillis(),
            null,
        )
        dao.insertEntry(entry)

        // Kick the scheduler so the new entry gets picked up.
        sendKickOrPauseAll(context, kick = true)
        // Null means the URL was accepted and queued.
        return null
    }

    /** Updates every entry through the DAO, then sends the pause-all action. */
    suspend fun pauseAll(context: Context) {
        (context.applicationContext as PasseurApp).db.downloadDao.pauseAll()
        // kick defaults to false, so this sends the pause-all action.
        sendKickOrPauseAll(context)
    }

    /** Updates every entry through the DAO, then kicks the scheduler. */
    suspend fun resumeAll(context: Context) {
        (context.applicationContext as PasseurApp).db.downloadDao.resumeAll()
        sendKickOrPauseAll(context, kick = true)
    }
}
