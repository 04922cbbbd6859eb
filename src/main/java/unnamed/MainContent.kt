package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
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

/** MainActivity's content: the app's theme, its screens and the bottom bar ([kind] is the decompiled call's, unused). */
class MainContent(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    private val screen: @Composable () -> Unit = { MainScreen(activity) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (screen as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** A screen of the bottom bar: its route (listed in StringUtils.candidates() too), label, icon and content. */
private class Destination(val route: String, val label: Int, val icon: ImageVector, val content: @Composable NavController.(PasseurApp) -> Unit)

private val destinations = listOf(
    Destination("downloads", R.string.nav_downloads, ImageVectorBuilder.icon("Filled.Download", "M5,20h14v-2H5V20zM19,9h-4V3H9v6H5l7,7L19,9z")) { DownloadsScreen(it) },
    Destination("files", R.string.nav_files, EffectsKt.folderIcon()) { FileBrowserKt.FileExplorerScreen({ navigate("trash") }, null, currentComposer, 0) },
    Destination("trash", R.string.nav_trash, ImageVectorBuilder.icon("Filled.Delete", "M6,19c0,1.1 0.9,2 2,2h8c1.1,0 2,-0.9 2,-2V7H6v12zM19,4h-3.5l-1,-1h-5l-1,1H5v2h14V4z")) { TrashScreen(it) },
    Destination("settings", R.string.nav_settings, ImageVectorBuilder.icon("Filled.Tune", "M3,17v2h6v-2H3zM3,5v2h10V5H3zM13,21v-2h8v-2h-8v-2h-2v6h2zM7,9v2H3v2h4v2h2V9H7zM21,13v-2H11v2h10zM15,9h2V7h4V5h-4V3h-2v6z")) { SettingsScreen(it) },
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
                        icon = { Icon(d.icon, null) }, label = { Text(stringResource(d.label)) })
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
