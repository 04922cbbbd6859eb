package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import fr.sydetia.passeur.MainActivity
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import fr.sydetia.passeur.download.DownloadsScreen
import kotlinx.coroutines.CoroutineScope

/** MainActivity's content: the app's theme, its screens and the bottom bar ([kind] is unused). */
class MainContent(activity: MainActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit by slot({ MainScreen(activity) })

/** A screen of the bottom bar: its route (listed in StringUtils.candidates() too), label, icon and content. */
private class Destination(val route: String, val label: Int, val icon: ImageVector, val content: @Composable NavController.(PasseurApp) -> Unit)

private val destinations = listOf(
    Destination("downloads", R.string.nav_downloads, Icons.Filled.Download) { DownloadsScreen(it) },
    Destination("files", R.string.nav_files, EffectsKt.folderIcon()) { FileBrowserKt.FileExplorerScreen({ navigate("trash") }, null, currentComposer, 0) },
    Destination("trash", R.string.nav_trash, Icons.Filled.Delete) { TrashScreen(it) },
    Destination("settings", R.string.nav_settings, Icons.Filled.Tune) { SettingsScreen(it) },
)

/** The screens under the theme of the settings; an intent's route (MainActivity.route) is opened, then cleared. */
@Composable
fun MainScreen(activity: MainActivity) {
    val app = activity.application as PasseurApp
    val settings by app.settings.values.collectAsState(null)
    val nav = rememberNavController()
    val dark = when (settings?.theme) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        else -> isSystemInDarkTheme()
    }
    val scheme = if (dark) darkColorScheme() else lightColorScheme()
    MaterialTheme(settings?.let { scheme.copy(primary = Color(it.accentColor)) } ?: scheme) {
        val current by nav.currentBackStackEntryAsState()
        Scaffold(bottomBar = {
            NavigationBar {
                for (d in destinations) {
                    NavigationBarItem(current?.destination?.route == d.route, { nav.navigate(d.route) { launchSingleTop = true } },
                        icon = { Icon(d.icon, null) }, label = { Text(stringResource(d.label), maxLines = 1, autoSize = TextAutoSize.StepBased(8.sp, 12.sp)) })
                }
            }
        }) { padding ->
            NavHost(nav, destinations[0].route, Modifier.padding(padding)) {
                for (d in destinations) composable(d.route) { d.content(nav, app) }
            }
            // Here, in the Scaffold's content, the effect runs once the NavHost has set its graph.
            val route = activity.route.value as String?
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(route, block = InstallWorker(route, nav, { activity.route.value = null }, null, 5) as suspend CoroutineScope.() -> Unit)
        }
    }
}
