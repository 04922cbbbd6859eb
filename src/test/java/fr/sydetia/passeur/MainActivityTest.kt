/*
 * Launches MainActivity through ActivityScenario with different intents and checks the downloads
 * screen on screen and in the database. start gives every intent the MainActivity component and
 * waits for the "Adresse https" field, so each test begins on the downloads screen. add types into
 * the only text field and presses Ajouter. The last test switches between the trash and downloads
 * routes with onNewIntent on one running activity.
 */
package fr.sydetia.passeur

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** MainActivity as Android starts it: the downloads screen, a shared URL, Add, a refused URL, the intents that open the list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    /**
     * An empty rule: ActivityScenario launches the activity, and the rule only finds its Compose
     * content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = AppStart.start()

    /**
     * setClass keeps the intent's action, type and extras, so shared and view intents reach
     * MainActivity as Android would deliver them.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).also { waitFor("Adresse https") }

    private fun waitFor(text: String) = compose.await { compose.shown(text) }

    private fun add(url: String) {
        // hasSetTextAction matches the editable field. onNode fails if there is more than one.
        compose.onNode(hasSetTextAction()).performTextInput(url)
        compose.onNodeWithText("Ajouter").performClick()
    }

    @Test
    fun startShowsTheDownloads() {
        start()
        compose.onNodeWithText("Aucun téléchargement").assertExists()
    }

    @Test
    fun sharedTextFillsTheField() {
        // The shared text has a word before the URL and a full stop after it. The field is
        // expected to hold only the bare https URL.
        start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "voir https://example.org/f.zip."))
        waitFor("https://example.org/f.zip")
        // The inbox is null once the activity has taken the shared text, so the same text is not
        // used twice.
        assertNull(app.textInbox.value)
    }

    @Test
    fun addQueuesTheUrl() {
        start()
        add("https://example.org/f.zip")
        waitFor("En attente")
        compose.onNodeWithText("f.zip").assertExists()
        // One row exists with status QUEUED, matching the "En attente" label on screen.
        assertEquals("QUEUED", runBlocking { app.db.downloadDao.observeAll().first() }.single().status)
    }

    @Test
    fun httpUrlIsRefused() {
        start()
        // The same address over http is refused with a message instead of being queued.
        add("http://example.org/f.zip")
        waitFor("Seules les adresses https sont acceptées")
    }

    @Test
    fun viewDownloadsAndRouteExtraOpenTheDownloads() {
        // The activity starts on the trash route, so the first round of the loop begins from the
        // trash screen.
        val screen = ActivityScenario.launch<MainActivity>(Intent().putExtra("route", "trash").setClass(app, MainActivity::class.java))
        // The action wins over a route extra in the same intent; the notification's tap brings the extra alone.
        for (intent in listOf(Intent("android.intent.action.VIEW_DOWNLOADS").putExtra("route", "trash"), Intent().putExtra("route", "downloads"))) {
            waitFor("La corbeille est vide")
            // The intent is delivered to the running activity, as when it is already open.
            screen.onActivity { it.onNewIntent(intent) }
            waitFor("Adresse https")
            // route is null once the downloads route has been taken. Sending the trash route again
            // makes the next round start from the trash screen.
            screen.onActivity { assertNull(it.route.value); it.onNewIntent(Intent().putExtra("route", "trash")) }
        }
    }
}
