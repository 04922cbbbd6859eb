package fr.sydetia.passeur.download

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import fr.sydetia.passeur.MainActivity
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import okhttp3.Request
import unnamed.AppUtils
import unnamed.BaseContexts
import unnamed.DownloadEntry

/**
 * Moteur de téléchargement géré par des coroutines dans un foreground service.
 *
 * Points clés :
 * - la boucle de [runLoop] relit la file en base à chaque cycle et lance les
 *   entrées en attente dans la limite de parallélisme des réglages ;
 * - persistance reprenable : les octets vont dans `<fichier>.passeurpart`, la
 *   progression est écrite en base au plus toutes les 700 ms ;
 * - reprise après coupure via l'en-tête HTTP `Range`, protégé par `If-Range`
 *   avec l'ETag connu ;
 * - le service s'arrête seul après deux cycles consécutifs sans travail.
 */
class DownloadService : Service() {
    /**
     * SupervisorJob keeps one failed download from cancelling the loop or the other downloads that
     * share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var app: PasseurApp
    private var job: Job? = null
    private val active = ConcurrentHashMap<Long, Job>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(BaseContexts.wrap(newBase))
    }

    override fun onCreate() {
        super.onCreate()
        app = application as PasseurApp
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification « vide » affichée immédiatement : exigée par Android
        // pour passer en premier plan.
        startForeground(NOTIF_ID, buildProgressNotification(0, 0, 0L))
        // With no intent, as after a START_STICKY restart, or with no extra, the id is -1 and
        // nothing is cancelled.
        val downloadId = intent?.getLongExtra(EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        when (intent?.action) {
            // The catch returns early on cancellation, so a paused or cancelled entry keeps its
            // status and its fragment.
            ACTION_CANCEL, ACTION_PAUSE -> active.remove(downloadId)?.cancel()
            ACTION_PAUSE_ALL -> { active.values.forEach { it.cancel() }; active.clear() }
            // RESUME_ALL et démarrage : le prochain cycle de runLoop relance la file.
        }
        // Only one runLoop runs at a time. A new one starts only if the previous one has ended.
        if (job == null || job?.isActive != true) {
            job = scope.launch { runLoop() }
        }
        return START_STICKY
    }

    /** Android 15 : limite de temps du service de premier plan atteinte. */
    override fun onTimeout(startId: Int, fgsType: Int) { scope.launch { cleanExit() } }

    override fun onDestroy() {
        scope.cancel()
        // Speeds are cleared so nothing shows a rate once the service has stopped.
        SpeedStatsHolder.speeds.value = emptyMap()
        super.onDestroy()
    }

    /** Boucle de scrutation de la file ; s'arrête seule quand il n'y a plus de travail. */
    private suspend fun runLoop() {
        // Aucun téléchargement en cours : remet en état les entrées interrompues.
        if (active.isEmpty()) {
            // This runs only when no job is running, so live downloads are never reset.
            app.db.downloadDao.resetInterrupted()
        }
        var idleCycles = 0
        while (scope.isActive) {
            // Settings are read again every cycle, so changes take effect within about one second.
            val settings = app.settings.values.first()
            val queued = app.db.downloadDao.getQueued()
            // Wi-Fi exigé dans les réglages et réseau mesuré : en pause.
            val paused = if (settings.wifiOnly) {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.isActiveNetworkMetered
            } else {
                false
            }
            if (!paused) {
                for (e in queued) {
                    if (active.size >= settings.maxParallel) break
                    if (active.containsKey(e.id)) continue
                    // Ids already in `active` are skipped; a paused job still ending removes only its own entry.
                    // Started once it is in `active`, so that a job ending at once still removes its entry.
                    active[e.id] = scope.launch(start = CoroutineStart.LAZY) {
                        try {
                            downloadFile(e)
                        } catch (ex: Exception) {
                            // Annulation coopérative : le `.passeurpart` reste sur
                            // disque pour reprise et l'entrée garde son statut.
                            // Les autres erreurs (réseau, disque, 416) sont
                            // marquées FAILED pour l'UI.
                            if (ex.cause is CancellationException || ex is CancellationException) return@launch
                            app.db.downloadDao.getEntry(e.id)?.let { app.db.downloadDao.update(it.copy(status = "FAILED", errorMessage = ex.message)) }
                        } finally {
                            active.remove(e.id, coroutineContext.job)
                            SpeedStatsHolder.speeds.update { it - e.id }
                        }
                    }
                    active[e.id]?.start()
                }
            }
            val count = active.size
            // The service counts as idle only when nothing is running and the DAO returns no
            // entries.
            if (count == 0 && queued.isEmpty()) {
                // Deux cycles consécutifs sans travail : arrêt du service.
                if (++idleCycles >= 2) {
                    cleanExit()
                    return
                }
            } else {
                idleCycles = 0
            }
            // Vitesse agrégée du cycle.
            val sum = SpeedStatsHolder.speeds.value.values.sumOf { it.speed }
            getSystemService(NotificationManager::class.java)!!
                .notify(NOTIF_ID, buildProgressNotification(active.size, if (paused) -1 else 0, sum))
            delay(1000)
        }
    }

    private suspend fun cleanExit() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Télécharge une entrée jusqu'à complétion ; les erreurs et l'annulation
     * sont propagées à l'appelant. Reprise = en-tête `Range` + ETag ; le
     * fichier est écrit dans un `.passeurpart` jusqu'à ce que les octets soient
     * tous présents et qu'ils correspondent à la taille déclarée par le serveur.
     */
    private suspend fun downloadFile(queuedEntry: DownloadEntry) {
        var entry = queuedEntry
        // Seules les URL HTTPS sont acceptées.
        require(entry.url.startsWith("https://")) { getString(R.string.dl_https_only) }
        val path = File(entry.directory)
        path.mkdirs()
        var part = File(path, entry.fileName + ".passeurpart")
        // Offset de reprise = taille du fragment déjà présent.
        val startOffset = if (part.exists()) part.length() else 0L
        val req = Request.Builder().url(entry.url)
        // Fragment non vide : on demande la suite. Le header If-Range protège
        // contre un fichier changé côté serveur (le serveur ignore alors le
        // Range et renvoie un 200 complet, géré plus bas).
        if (startOffset > 0) {
            req.header("Range", "bytes=$startOffset-")
            entry.etag?.let { req.header("If-Range", it) }
        }
        req.header("User-Agent", "LePasseur/1.0 (Android)")
        val client = app.httpClient
        client.newCall(req.build()).execute().use { res ->
            if (res.code == 416 && startOffset > 0) {
                part.delete()
                error(getString(R.string.dl_range_invalid))
            }
            if (res.code !in 200..299) error(getString(R.string.dl_http_status, res.code))
            val partial = res.code == 206
            // A 200 despite a Range header restarts the count from zero, because the server sent
            // the whole file.
            val baseOffset = if (partial) startOffset else 0L
            val body = res.body ?: error(getString(R.string.dl_empty_body))
            // contentLength est la longueur du segment renvoyé. On le traduit en
            // total cible du téléchargement pour afficher un pourcentage juste.
            val totalSize = body.contentLength().let { seg ->
                when {
                    seg < 0 -> -1L
                    // Example: a 4 MB fragment and a 6 MB segment on a 206 give a 10 MB target. -1
                    // means the size is unknown.
                    partial -> baseOffset + seg
                    else -> seg
                }
            }
            // Métadonnées récoltées à l'en-tête, avant de consommer le flux.
            val etag = res.header("ETag")
            // Téléchargement depuis zéro : on adopte le nom suggéré par le serveur.
            if (baseOffset == 0L) {
                // The new name gets its own fragment. The fragment under the old name is deleted.
                parseContentDispositionName(res.header("Content-Disposition"))?.let { name ->
                    if (name != entry.fileName) {
                        part.delete()
                        entry = entry.copy(fileName = name)
                        part = File(path, "$name.passeurpart")
                    }
                }
            }
            // The size is stored before streaming, so the UI can show a percentage. It is -1 when
            // the size is unknown.
            app.db.downloadDao.update(entry.copy(size = totalSize, status = "DOWNLOADING", etag = etag))
            var done = baseOffset
            var lastSampleTime = System.currentTimeMillis()
            var lastSampleBytes = done
            var emaSpeed = 0.0
            // Append only on a 206. A 200 after a Range request truncates the fragment, so the
            // full body replaces the stale bytes instead of being added after them.
            FileOutputStream(part, partial /* append si reprise */).use { out ->
                val buf = ByteArray(64 * 1024)
                val input = body.byteStream()
                while (true) {
                    // The blocking read does not check for cancellation, so the job is checked
                    // before each 64 KiB chunk. The CancellationException leaves the fragment on
                    // disk.
                    coroutineContext.ensureActive()
                    val read = input.read(buf)
                    if (read < 0) break
                    out.write(buf, 0, read)
                    done += read
                    val now = System.currentTimeMillis()
                    val dt = now - lastSampleTime
                    if (dt >= 700L) {
                        // Example: 1,400,000 bytes in a 700 ms window gives 2,000,000 bytes/s.
                        val raw = (done - lastSampleBytes) * 1000.0 / dt // octets/s sur la fenêtre
                        // The first window is taken as it is. After that, 0.4 weights the new
                        // sample and 0.6 the running average, so 1,000 then 2,000 bytes/s gives
                        // 1,400.
                        emaSpeed = if (emaSpeed == 0.0) raw else 0.4 * raw + 0.6 * emaSpeed
                        lastSampleTime = now; lastSampleBytes = done
                        // The ETA is in seconds. It is -1 when the size is unknown or the speed is
                        // at most 1 byte/s, which avoids huge values.
                        val eta = if (totalSize > 0 && emaSpeed > 1.0)
                            ((totalSize - done) / emaSpeed).toLong() else -1L
                        // Only this id's sample is replaced. Samples for other ids are kept.
                        SpeedStatsHolder.speeds.update { it + (entry.id to SpeedSample(emaSpeed.toLong(), eta)) }
                        // Écriture de la progression en base au plus toutes les 700 ms.
                        app.db.downloadDao.updateProgress(entry.id, done, totalSize)
                    }
                }
                // Bytes are forced to disk before the size check and the rename.
                out.fd.sync()
            }
            // Vérification de taille AVANT le rename : un fichier partiellement
            // écrit ne doit pas finir à côté du final.
            if (totalSize > 0 && done < totalSize) {
                error(getString(R.string.dl_truncated, done, totalSize))
            }
            val moved = AppUtils.createUniqueFileInDirectory(path, entry.fileName)
            if (!part.renameTo(moved)) error(getString(R.string.dl_rename_failed))
            app.db.downloadDao.update(
                entry.copy(
                    size = done,
                    downloadedSize = done,
                    status = "DONE",
                    errorMessage = null,
                    etag = etag,
                    filePath = moved.absolutePath,
                ),
            )
            // Indexation du fichier final par le MediaScanner ; un échec est ignoré.
            val paths = listOf(moved.absolutePath)
            if (paths.isNotEmpty()) {
                runCatching {
                    MediaScannerConnection.scanFile(applicationContext, paths.distinct().toTypedArray(), null, null)
                }
            }
            notifyDownloadFinished(this, entry.id, moved.name, moved, true, null)
        }
    }

    // ====== Notification ======

    /** Notification de premier plan : téléchargements actifs et vitesse cumulée. */
    private fun buildProgressNotification(active: Int, pausedReason: Int, totalSpeed: Long): Notification {
        val intent = Intent(this, MainActivity::class.java).putExtra("route", "downloads")
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val text = when {
            pausedReason == -1 -> getString(R.string.dl_notif_paused)
            active == 0 -> getString(R.string.dl_notif_idle)
            else -> getString(R.string.dl_notif_running, active, AppUtils.formatFileSize(totalSpeed) + "/s")
        }
        return NotificationCompat.Builder(this, "downloads")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.notif_title))
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            // Pause / reprise de tout le lot depuis la notification.
            .addAction(0, getString(R.string.action_pause_all), PendingIntent.getBroadcast(this@DownloadService, 1, Intent(this@DownloadService, DownloadActionReceiver::class.java).setAction(ACTION_PAUSE_ALL), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .addAction(0, getString(R.string.action_resume_all), PendingIntent.getBroadcast(this@DownloadService, 2, Intent(this@DownloadService, DownloadActionReceiver::class.java).setAction(ACTION_RESUME_ALL), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
    }

    companion object {
        const val ACTION_KICK = "fr.sydetia.passeur.DL_KICK"
        const val ACTION_CANCEL = "fr.sydetia.passeur.DL_CANCEL"

        const val ACTION_PAUSE = "fr.sydetia.passeur.DL_PAUSE"
        const val ACTION_PAUSE_ALL = "fr.sydetia.passeur.DL_PAUSE_ALL"
        const val ACTION_RESUME_ALL = "fr.sydetia.passeur.DL_RESUME_ALL"
        const val EXTRA_DOWNLOAD_ID = "id"
        const val NOTIF_ID = 1001

        /**
         * Nom de fichier proposé : extrait du `Content-Disposition`. La clé
         * `filename*=UTF-8''…` prime sur `filename=`. Nettoyage pour un nom de
         * FICHIER sûr (pas de chemin ni de séparateur). null si l'en-tête est
         * absent/inexploitable.
         */
        private fun parseContentDispositionName(header: String?): String? {
            if (header == null) return null
            // The value after `filename*=` is percent-decoded. If decoding fails, the result is
            // null and `filename=` is not tried.
            Regex("""filename\*=UTF-8''([^;]+)""", RegexOption.IGNORE_CASE)
                .find(header)?.let { m ->
                    return runCatching { URLDecoder.decode(m.groupValues[1], "UTF-8") }
                        .getOrNull()?.let { sanitizeFileName(it) }
                }
            // Quotes are optional. The name stops at the first `;` or `"`.
            Regex("""filename="?([^";]+)"?""", RegexOption.IGNORE_CASE)
                .find(header)?.let { m -> return sanitizeFileName(m.groupValues[1]) }
            return null
        }

        /**
         * Example: `a/b:c.txt` becomes `a_b_c.txt`. A name that is blank after trimming becomes
         * "telechargement".
         */
        private fun sanitizeFileName(raw: String): String =
            raw.replace(Regex("""[\\/:*?"<>|]"""), "_").trim().ifEmpty { "telechargement" }

    }
}
