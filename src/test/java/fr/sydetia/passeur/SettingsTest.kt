/*
 * Opens MainActivity on the settings route before each test and checks that each control writes
 * app.settings and takes effect. saved polls the first value of settings.values inside await until
 * its condition holds, so tests wait for the stored write rather than the screen. colorOf reads
 * the text layout of the first unmerged node with the given text to get the colour it is drawn in.
 * This shows whether the theme and accent are applied.
 */
package fr.sydetia.passeur

import android.Manifest
import android.content.Intent
import android.os.Environment
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import unnamed.DownloadController
import unnamed.FileResult
import unnamed.SettingsDefaults
import unnamed.ThemeMode

/** The settings screen from MainActivity's "settings" route: permissions, switches, theme, accent and download folder. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {
    /**
     * Built before the rules run, so the activity launched in open belongs to this app.
     */
    private val app = AppStart.start()
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Gives the folder test writable paths, and a plain file whose child cannot be created.
     */
    @get:Rule val dir = TemporaryFolder()
    private lateinit var screen: ActivityScenario<MainActivity>

    @Before
    fun open() {
        // A shared storage volume, where isExternalStorageManager looks.
        ShadowEnvironment.addExternalDir("stockage")
        // The route extra makes MainActivity show the settings screen directly.
        screen = ActivityScenario.launch(Intent().putExtra("route", "settings").setClass(app, MainActivity::class.java))
        waitUntil { compose.shown("Autorisations") }
    }

    private fun waitUntil(done: () -> Boolean) = compose.await(done)

    private fun saved(done: (FileResult) -> Boolean) = waitUntil { done(runBlocking { app.settings.values.first() }) }

    /**
     * performScrollTo comes first because the control may lie below the visible part of the
     * settings list.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /** The colour a text is drawn in. */
    private fun colorOf(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // useUnmergedTree reaches the Text node itself. GetTextLayoutResult fills layouts, and the
        // layout's input style carries the colour.
        compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts[0].layoutInput.style.color
    }

    @Test
    fun permissionsAreReadAgainOnResume() {
        // "À autoriser" marks each permission not granted yet. Two are expected at start.
        val missing = { compose.onAllNodes(hasText("À autoriser")).fetchSemanticsNodes().size }
        assertEquals(2, missing())
        // The notification permission and the ability to install packages are granted while the
        // screen is open, without it being told.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Going down to STARTED and back up to RESUMED triggers a resume. The count can drop to 0
        // only if the screen reads the permissions again then.
        screen.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        waitUntil { missing() == 0 }
    }

    @Test
    fun switchesSetTheirSettings() {
        // One click each is expected to make wifiOnly true and watchEnabled false, so they start
        // false and true.
        click("Wi-Fi uniquement")
        saved { it.wifiOnly }
        click("Surveiller les téléchargements")
        saved { !it.watchEnabled }
    }

    @Test
    fun themeChipAndSwatchAreSavedAndApplied() {
        click("Clair")
        saved { it.theme == ThemeMode.LIGHT }
        // With LIGHT chosen, the "Thème" text is drawn in the light scheme's onBackground.
        assertEquals(lightColorScheme().onBackground, colorOf("Thème"))
        // choices()[1] gives the label and colour int of the second accent swatch.
        val (label, green) = SettingsDefaults.choices()[1]
        // A swatch has no text, so it is found by the label of its click action.
        compose.onNode(SemanticsMatcher("pastille") { it.config.getOrNull(SemanticsActions.OnClick)?.label == label }).performScrollTo().performClick()
        saved { it.accentColor == green }
        // The "Accordée" text is drawn in the chosen accent.
        assertEquals(Color(green), colorOf("Accordée"))
    }

    @Test
    fun folderIsCheckedSavedWhereDownloadsGoAndReset() {
        val old = runBlocking { app.settings.values.first() }.directory
        // dir.newFile() is a plain file, so "sous" under it cannot be created. The save must be
        // refused with a message and the old folder kept.
        compose.onNode(hasSetTextAction()).performTextReplacement(File(dir.newFile(), "sous").path)
        click("Enregistrer")
        waitUntil { compose.shown("Dossier inaccessible en écriture") }
        saved { it.directory == old }
        // Neither dl nor neuf exists yet, and the save below is still expected to succeed.
        val good = File(dir.root, "dl/neuf").path
        compose.onNode(hasSetTextAction()).performTextReplacement(good)
        click("Enregistrer")
        saved { it.directory == good }
        // A download queued after the save records the new folder as its directory.
        runBlocking { DownloadController.enqueueDownload(app, "https://example.org/f.zip") }
        assertEquals(good, runBlocking { app.db.downloadDao.observeAll().first() }.single().directory)
        click("Par défaut")
        // Par défaut resets the folder to the public Downloads directory.
        saved { it.directory == Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath }
    }
}
