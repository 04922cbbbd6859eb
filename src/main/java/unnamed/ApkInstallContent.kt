package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import fr.sydetia.passeur.R
import fr.sydetia.passeur.apk.ApkInstallActivity

/** ApkInstallActivity's content: the install screen of its view model ([kind] is unused). */
class ApkInstallContent(private val activity: ApkInstallActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    private val screen: @Composable () -> Unit = { ApkInstallScreen(activity.viewModel.value as ApkImportViewModel, activity::finish) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (screen as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The file being read, its details and the Install button, the install under way, its outcome, or the error. */
@Composable
fun ApkInstallScreen(model: ApkImportViewModel, close: () -> Unit) {
    val state by model.uiState.collectAsState()
    MaterialTheme(if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                when (val s = state) {
                    LoadingState -> Waiting(R.string.apk_loading)
                    is ReadyState -> Details(s.request, s.info) {
                        Button(model::startInstall, Modifier.fillMaxWidth()) { Text(stringResource(R.string.apk_install)) }
                    }
                    is InstallingState -> {
                        Header(s.request)
                        Waiting(R.string.apk_installing)
                    }
                    is DoneState -> {
                        Text(s.outcome.label, style = MaterialTheme.typography.titleLarge)
                        Text(s.outcome.message)
                        CloseButton(close)
                    }
                    is ErrorState -> {
                        Text(s.message, color = MaterialTheme.colorScheme.error)
                        CloseButton(close)
                    }
                }
            }
        }
    }
}

@Composable
private fun Waiting(text: Int) = Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
    CircularProgressIndicator()
    Text(stringResource(text))
}

@Composable
private fun CloseButton(close: () -> Unit) = Button(close, Modifier.fillMaxWidth()) { Text(stringResource(R.string.fb_close)) }

@Composable
private fun Header(request: InstallRequest) = Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
    request.icon?.let { Image(rememberDrawablePainter(it), null, Modifier.size(56.dp)) }
    Column {
        Text(request.label, style = MaterialTheme.typography.titleLarge)
        Text(request.packageName, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun Detail(label: String, value: String) = Column {
    Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
    Text(value, style = MaterialTheme.typography.bodyMedium)
}

@Composable
private fun Details(request: InstallRequest, info: InstallInfo, install: @Composable () -> Unit) {
    Header(request)
    val kind = when (info.kind) {
        InstallKind.NEW -> R.string.apk_kind_new
        InstallKind.SAME -> R.string.apk_kind_same
        InstallKind.UPDATE -> R.string.candidate_update
        InstallKind.DOWNGRADE -> R.string.candidate_downgrade
    }
    Text(stringResource(kind), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
    install()
    val none = stringResource(R.string.apk_none)
    Detail(stringResource(R.string.apk_version), "${request.versionName} (${request.versionCode})")
    info.info?.let { Detail(stringResource(R.string.apk_installed), "${it.versionName} (${PackageInfoCompat.getLongVersionCode(it)})") }
    Detail(stringResource(R.string.sort_size), AppUtils.formatFileSize(request.size))
    Detail("SHA-256", request.sha)
    Detail(stringResource(R.string.apk_sdk), "${request.minSdk} / ${request.targetSdk}")
    Detail(stringResource(R.string.apk_parts), stringResource(R.string.apk_parts_count, request.splitFiles.size, request.obbFiles.size))
    Detail(stringResource(R.string.settings_permissions), request.permissions.joinToString("\n").ifEmpty { none })
    Detail(stringResource(R.string.apk_features), request.features.joinToString("\n").ifEmpty { none })
}
