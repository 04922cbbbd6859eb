/*
 * Shows the trashed files from the trash table's flow, newest first, and lets the user restore one
 * file or empty the whole trash. Restoring and emptying run on the IO dispatcher in the screen's
 * coroutine scope, and the list updates when the table's flow emits again. The confirm flag shows
 * the dialog, and each of the dialog's buttons clears it. String messages from the app's events
 * appear in a snackbar at the bottom.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The trash: one row per trashed file (name, original folder, size, date) to restore; emptied after a confirmation. */
@Composable
fun TrashScreen(app: PasseurApp) {
    // remember keeps one flow across recompositions; the list starts empty until the first
    // emission, so the empty text shows until then.
    val trash = remember { app.db.trashDao.observeAll() }.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    var confirm by remember { mutableStateOf(false) }
    // relocateFile tells of a trash file gone missing on the app's events, as a String.
    LaunchedEffect(Unit) { app.events.collect { if (it is String) launch { snackbar.showSnackbar(it) } } }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton({ confirm = true }, enabled = trash.value.isNotEmpty()) { Text(stringResource(R.string.trash_empty)) }
            if (trash.value.isEmpty()) Text(stringResource(R.string.trash_none))
            LazyColumn {
                // Rows are keyed by id, so each row keeps its state when rows above it disappear.
                items(trash.value, { it.id }) { item ->
                    ListItem({ Text(item.name) }, supportingContent = {
                        Column {
                            // Shows the folder the file came from; parent is null for a path
                            // without a directory part, and that shows as an empty line.
                            Text(File(item.originalPath).parent.orEmpty())
                            Text(AppUtils.formatFileSize(item.size) + " · " + AppUtils.formatDateTime(item.deletedAt))
                        }
                    }, trailingContent = {
                        TextButton({ scope.launch(Dispatchers.IO) { app.trash.relocateFile(item) } }) { Text(stringResource(R.string.trash_restore)) }
                    })
                    HorizontalDivider()
                }
            }
        }
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
    if (confirm) {
        // Dismissing the dialog by tapping outside it or pressing back clears confirm, as Cancel
        // does; the message's count is the list size when the dialog is composed.
        AlertDialog({ confirm = false }, confirmButton = {
            TextButton({
                // confirm is cleared before the launch, so the dialog closes at once while
                // emptying runs in the background.
                confirm = false
                scope.launch(Dispatchers.IO) { CacheCleanupCoroutine(trash, app).run() }
            }) { Text(stringResource(R.string.trash_empty_ok)) }
        }, dismissButton = { TextButton({ confirm = false }) { Text(stringResource(R.string.fb_cancel)) } },
            text = { Text(stringResource(R.string.trash_empty_ask, trash.value.size)) })
    }
}
