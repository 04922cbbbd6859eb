package fr.sydetia.passeur

import android.app.AppOpsManager
import android.provider.Settings
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import fr.sydetia.passeur.apk.ApkInstallActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

/** The file explorer on a folder opened from elsewhere: listing, folders, sort, hidden files, grid, search, type filter, access, APK. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileExplorerTest {
    private val app = AppStart.start()
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val dir = TemporaryFolder()
    private lateinit var root: File
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // lifecycle keeps its view model factory, with the first test's application, in a static field.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // A shared storage volume, where isExternalStorageManager looks (all-files access is granted by default here).
        ShadowEnvironment.addExternalDir("stockage")
        root = dir.newFolder("dossier")
        File(root, "zeta/profond").mkdirs()
        File(root, "zeta/profond/photo_vacances.png").writeBytes(ByteArray(5))
        for ((name, size) in listOf("a.txt" to 30, "b.png" to 10, "c.apk" to 20, ".cache" to 1)) File(root, name).writeBytes(ByteArray(size))
    }

    /** MainActivity opened on the folder as another app's VIEW intent opens it: the "files" route. */
    private fun openExplorer(folder: File) {
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.fromFile(folder), app, MainActivity::class.java))
            .onActivity { activity = it }
    }

    /** Waits in real time: the listing runs on the IO threads. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            compose.waitForIdle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "délai dépassé" }
            Thread.sleep(20)
        }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun menu(menu: String, item: String) {
        compose.onNodeWithContentDescription(menu).performClick()
        compose.onNodeWithText(item).performClick()
    }

    private fun assertOrder(vararg names: String) = assertEquals(names.toList(), names.sortedBy(::top))

    @Test
    fun listsFoldersFirstOpensASubfolderAndGoesBack() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
        assertOrder("zeta", "a.txt", "b.png", "c.apk")
        compose.onNodeWithText("zeta").performClick()
        waitUntil { shown("profond") && !shown("a.txt") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown("a.txt") }
    }

    @Test
    fun sortsHiddenFilesOnlyWhenAskedGridAndList() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
        assertTrue(!shown(".cache"))
        menu("Trier", "Taille")
        waitUntil { top("b.png") < top("c.apk") && top("c.apk") < top("a.txt") }
        assertOrder("zeta", "b.png", "c.apk", "a.txt")
        menu("Plus d'options", "Fichiers cachés")
        waitUntil { shown(".cache") }
        // The grid puts several entries on one row; the list one a row.
        menu("Plus d'options", "Grille")
        waitUntil { top("b.png") == top("c.apk") }
        assertTrue(shown("a.txt") && shown("zeta"))
    }

    @Test
    fun searchFindsANestedFileAndTheFilterKeepsImages() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
        compose.onNodeWithContentDescription("Rechercher").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("VACANCES")
        waitUntil { shown("photo_vacances.png") && !shown("a.txt") }
        assertTrue(shown(File(root, "zeta/profond").path))
        compose.onNodeWithContentDescription("Fermer").performClick()
        waitUntil { shown("a.txt") }
        menu("Filtrer", "Images")
        waitUntil { !shown("a.txt") }
        assertTrue(shown("b.png") && !shown("c.apk") && !shown("zeta"))
    }

    @Test
    fun withoutAllFilesAccessTheBannerOpensTheSettingsPage() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        openExplorer(root)
        waitUntil { shown("Accès aux fichiers requis") }
        compose.onNodeWithText("Autoriser l'accès").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
    }

    @Test
    fun tappingAnApkAsksThenOpensTheInstaller() {
        openExplorer(root)
        waitUntil { shown("c.apk") }
        compose.onNodeWithText("c.apk").performClick()
        compose.onNodeWithText("Installer ce paquet", substring = true).assertExists()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        compose.onNodeWithText("Installer").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ApkInstallActivity::class.java.name, started.component!!.className)
        assertEquals("application/vnd.android.package-archive", started.type)
    }
}
