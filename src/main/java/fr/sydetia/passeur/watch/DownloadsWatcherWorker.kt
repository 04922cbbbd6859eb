/*
 * Scans the configured folder and the public Downloads folder for files that InstallRequestReader
 * reads as install requests, and posts an install notification for each one whose status is an
 * update. Settings carry state between runs: the last scan time and the keys of files already
 * reported, both written back during the run.
 */
package fr.sydetia.passeur.watch

import android.app.PendingIntent
import android.content.Context
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import fr.sydetia.passeur.PasseurApp
import unnamed.AppUtils
import unnamed.InstallKind
import unnamed.InstallRequestReader
import fr.sydetia.passeur.R
import unnamed.ResourceStrings
import kotlinx.coroutines.flow.first
import java.io.File

class DownloadsWatcherWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val app = applicationContext as PasseurApp
        val settings = app.settings
        val options = settings.values.first()

        // Without the watch option or all-files access the run ends as a success, so the work is
        // not retried.
        if (!options.watchEnabled || !Environment.isExternalStorageManager()) {
            return Result.success()
        }

        val lastScan = settings.lastScanTime()
        // Captured before scanning, so a file changed mid-scan is newer than the saved time and is
        // still seen next run.
        val now = System.currentTimeMillis()
        val seen = settings.seenKeys()

        val directories = listOf(
            File(options.directory),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        )

        directories.forEach { directory ->
            val files = directory.listFiles { file -> file.isFile } ?: return@forEach
            files.forEach { file ->
                val key = "${file.absolutePath}|${file.lastModified()}"
                // Skip files older than the previous scan (one-minute margin) and files already reported
                if (file.lastModified() < lastScan - 60_000 || key in seen) return@forEach

                val request = InstallRequestReader.read(applicationContext, file) ?: return@forEach
                val status = InstallRequestReader.status(applicationContext, request)

                // Only notified updates are recorded, so other files in the window are read again
                // each run.
                if (status.kind == InstallKind.UPDATE && status.info != null) {
                    val oldVersion = status.info.versionName
                    val newVersion = request.versionName
                    notify(file, request.label, oldVersion, newVersion)
                    settings.update { it.copy(seenKeys = it.seenKeys + key) }
                }
            }
        }

        // Written after every folder is processed.
        settings.update { it.copy(lastScanTime = now) }
        return Result.success()
    }

    private fun notify(
        file: File,
        name: String,
        oldVersion: String?,
        newVersion: String?,
    ) {
        if (!AppUtils.hasNotificationPermission(applicationContext)) return

        val builder = NotificationCompat.Builder(applicationContext, "updates")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(ResourceStrings.get(R.string.notification_update_title, name))
            .setContentText(ResourceStrings.get(R.string.notification_update_text, oldVersion, newVersion))
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    file.hashCode(),
                    AppUtils.createInstallIntent(applicationContext, file),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)

        NotificationManagerCompat.from(applicationContext)
            .notify((file.absolutePath.hashCode() and 0xffff) + 20_000, builder.build())
    }
}
