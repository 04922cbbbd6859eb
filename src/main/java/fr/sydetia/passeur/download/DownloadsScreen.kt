package fr.sydetia.passeur.download

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.DownloadController
import unnamed.DownloadEntry

/** The downloads: a URL field (filled from a shared text), Add, pause all / resume all, then one row per download. */
@Composable
fun DownloadsScreen(app: PasseurApp) {
    val entries by remember { app.db.downloadDao.observeAll() }.collectAsState(emptyList())
    val speeds by SpeedStatsHolder.speeds.collectAsState()
    val shared by app.textInbox.collectAsState()
    var url by rememberSaveable { mutableStateOf("") }
    var refused by remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(shared) {
        shared?.let {
            url = it
            app.textInbox.value = null
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(url, { url = it; refused = null }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.dl_url)) }, isError = refused != null,
            supportingText = refused?.let { { Text(stringResource(it)) } })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ scope.launch { refused = DownloadController.enqueueDownload(app, url); if (refused == null) url = "" } }) {
                Text(stringResource(R.string.fb_add))
            }
            TextButton({ scope.launch { DownloadController.pauseAll(app) } }) { Text(stringResource(R.string.action_pause_all)) }
            TextButton({ scope.launch { DownloadController.resumeAll(app) } }) { Text(stringResource(R.string.action_resume_all)) }
        }
        if (entries.isEmpty()) Text(stringResource(R.string.dl_none))
        LazyColumn {
            items(entries, { it.id }) {
                DownloadRow(app, it, speeds[it.id], scope)
                HorizontalDivider()
            }
        }
    }
}

private val statuses = mapOf("QUEUED" to R.string.dl_status_queued, "DOWNLOADING" to R.string.dl_status_downloading,
    "PAUSED" to R.string.dl_status_paused, "DONE" to R.string.dl_status_done, "FAILED" to R.string.dl_status_failed)

/** Name, status, progress and size, speed and ETA while running, the error; pause, resume and cancel. */
@Composable
private fun DownloadRow(app: PasseurApp, entry: DownloadEntry, sample: SpeedSample?, scope: CoroutineScope) = Column(
    Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Text(entry.fileName, style = MaterialTheme.typography.titleMedium)
    val status = statuses[entry.status]?.let { stringResource(it) } ?: entry.status
    val done = AppUtils.formatFileSize(entry.downloadedSize)
    Text(if (entry.size > 0) "$status · $done / ${AppUtils.formatFileSize(entry.size)}" else "$status · $done")
    if (entry.size > 0) LinearProgressIndicator({ entry.downloadedSize.toFloat() / entry.size }, Modifier.fillMaxWidth())
    if (sample != null && entry.status == "DOWNLOADING") {
        val eta = if (sample.eta < 0) "?" else DateUtils.formatElapsedTime(sample.eta)
        Text(stringResource(R.string.dl_speed, AppUtils.formatFileSize(sample.speed), eta))
    }
    entry.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Row {
        if (entry.status == "QUEUED" || entry.status == "DOWNLOADING") {
            TextButton({ scope.launch { DownloadController.pauseDownload(app, entry.id) } }) { Text(stringResource(R.string.dl_pause)) }
        }
        if (entry.status == "PAUSED" || entry.status == "FAILED") {
            TextButton({ scope.launch { DownloadController.queueDownload(app, entry.id) } }) { Text(stringResource(R.string.dl_resume)) }
        }
        TextButton({ scope.launch { DownloadController.cancelDownload(app, entry.id) } }) { Text(stringResource(R.string.fb_cancel)) }
    }
}
