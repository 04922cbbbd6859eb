/*
 * Robolectric tests that open ExplorerTestBase's folder through a VIEW intent and drive the
 * explorer's Compose UI by its French labels. Each test waits with waitUntil for the UI to settle.
 * It then checks on-screen order through node positions, visibility through shown, and launched
 * activities through the shadow activity's queue of started intents.
 */
package fr.sydetia.passeur

import android.app.AppOpsManager
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import fr.sydetia.passeur.apk.ApkInstallActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The file explorer on a folder opened from elsewhere: listing, folders, sort, hidden files, grid, search, type filter, access, APK. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileExplorerTest : ExplorerTestBase() {
    /**
     * The top edge of the node showing text, in root coordinates; this fails unless exactly one
     * node has that text.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Sorting the names by their top edge and comparing the result with the given order checks
     * that they appear top to bottom as listed; equal tops keep the given order because sortedBy
     * is stable.
     */
    private fun assertOrder(vararg names: String) = assertEquals(names.toList(), names.sortedBy(::top))

    @Test
    fun listsFoldersFirstOpensASubfolderAndGoesBack() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
        // zeta comes before a.txt because folders are listed first.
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
        // Sorted by size ascending, b.png (10 bytes) comes before c.apk (20) and a.txt (30); zeta
        // stays first as a folder.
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
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("VACANCES")
        // The search ignores case and looks two folders deep: "VACANCES" matches
        // photo_vacances.png in zeta/profond.
        waitUntil { shown("photo_vacances.png") && !shown("a.txt") }
        // The result also shows the found file's folder path.
        assertTrue(shown(File(root, "zeta/profond").path))
        compose.onNodeWithContentDescription("Fermer").performClick()
        waitUntil { shown("a.txt") }
        menu("Filtrer", "Images")
        waitUntil { !shown("a.txt") }
        // The Images filter keeps b.png only; the text file, the APK and the folder drop out.
        assertTrue(shown("b.png") && !shown("c.apk") && !shown("zeta"))
    }

    @Test
    fun withoutAllFilesAccessTheBannerOpensTheSettingsPage() {
        // Denies all-files access to this app through AppOpsManager before the activity starts, so
        // the banner appears.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        openExplorer(root)
        waitUntil { shown("Accès aux fichiers requis") }
        compose.onNodeWithText("Autoriser l'accès").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + app.packageName, started.dataString)
    }

    @Test
    fun tappingAnApkAsksThenOpensTheInstaller() {
        openExplorer(root)
        waitUntil { shown("c.apk") }
        compose.onNodeWithText("c.apk").performClick()
        compose.onNodeWithText("Installer ce paquet", substring = true).assertExists()
        // Tapping the APK only opens a confirmation; no activity starts until Installer is chosen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        compose.onNodeWithText("Installer").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ApkInstallActivity::class.java.name, started.component!!.className)
        assertEquals("application/vnd.android.package-archive", started.type)
    }
}
