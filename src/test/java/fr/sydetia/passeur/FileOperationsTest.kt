/*
 * Drives the file explorer through its Compose UI on a real folder under root, then checks the
 * screen and the disk or database for each operation. Each test first calls open, which opens the
 * explorer on root and waits until a.txt is listed, so later taps find their rows. A long press
 * (select) starts a selection and further taps extend it. Actions are reached with menu(more,
 * ...). Folder styles are read back through styles, which takes the DAO flow's first emission and
 * keys it by path, so assertions see what was saved rather than what is drawn.
 */
package fr.sydetia.passeur

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.FileInfo

/** The explorer's operations from its top bar, dialogs and button: select, new folder, rename, copy/cut/paste, trash, folder style, details. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileOperationsTest : ExplorerTestBase() {
    /**
     * Text of the overflow button, passed as menu's first argument in every test here.
     */
    private val more = "Plus d'options"

    /**
     * Waiting for a.txt makes sure the listing has loaded before a row is pressed. Without it,
     * onNodeWithText could run against an empty screen and fail.
     */
    private fun open() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
    }

    /**
     * onNodeWithText needs exactly one match, so tap fails if the same text appears on several
     * nodes.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * A long press starts selection mode. A plain tap would open the folder or file instead.
     */
    private fun select(name: String) = compose.onNodeWithText(name).performTouchInput { longClick() }

    /**
     * Counts every node showing exactly this text, so a test can tell one message from the same
     * message stacked twice.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /**
     * first() takes the flow's current list once. associateBy keeps the last style if a path
     * appears twice.
     */
    private fun styles() = runBlocking { app.db.folderStyleDao.observeAll().first() }.associateBy { it.path }

    @Test
    fun longTapSelectsTapTogglesSelectAllAndBackClears() {
        // The selected count goes 1, 2 and back to 1 when a.txt is tapped again, which shows that
        // a tap toggles a selected row off.
        open()
        select("a.txt")
        waitUntil { shown("1 sélectionné(s)") }
        tap("b.png")
        waitUntil { shown("2 sélectionné(s)") }
        tap("a.txt")
        waitUntil { shown("1 sélectionné(s)") }
        // A tap on a folder while selecting selects it and does not open it.
        tap("zeta")
        waitUntil { shown("2 sélectionné(s)") }
        // "Tout sélectionner" takes the count to 4, every entry in root, whatever was selected
        // before.
        menu(more, "Tout sélectionner")
        waitUntil { shown("4 sélectionné(s)") }
        // Back clears the selection and stays in the folder.
        activity.onBackPressedDispatcher.onBackPressed()
        // Matching the substring "sélectionné" covers any count, so this passes only once the
        // selection bar is gone.
        waitUntil { !shown("sélectionné") }
        assertTrue(shown("dossier") && shown("a.txt"))
    }

    @Test
    fun newFolderIsCreatedWithASanitisedNameAndAnExistingNameIsRefused() {
        open()
        menu(more, "Nouveau dossier")
        // The typed name has surrounding spaces and a slash. The check below expects the spaces
        // trimmed and the slash turned into an underscore, giving one folder neuf_x rather than a
        // nested path.
        compose.onNode(hasSetTextAction()).performTextInput(" neuf/x ")
        tap("Créer")
        waitUntil { File(root, "neuf_x").isDirectory }
        menu(more, "Nouveau dossier")
        // zeta already exists in root, so this creation must be refused with a message and leave
        // the disk untouched.
        compose.onNode(hasSetTextAction()).performTextInput("zeta")
        tap("Créer")
        waitUntil { shown("Ce dossier existe déjà") }
    }

    @Test
    fun renameRenamesKeepsAFoldersStyleAndAnEmptyNameGivesItsMessageOnceEachTime() {
        // Stores a style for zeta before the screen opens, with a colour int and the label Photos,
        // so the rename can be checked to carry it to the new path.
        runBlocking { app.db.folderStyleDao.save(FileInfo(File(root, "zeta").path, -1926587, listOf("Photos"))) }
        open()
        // A file and a folder go through the same rename steps. Waiting on the new name shows that
        // the listing refreshed.
        for ((old, new) in listOf("a.txt" to "notes.txt", "zeta" to "album")) {
            select(old)
            menu(more, "Renommer")
            compose.onNode(hasSetTextAction()).performTextReplacement(new)
            tap("OK")
            waitUntil { shown(new) }
        }
        assertTrue(File(root, "notes.txt").isFile && !File(root, "a.txt").exists())
        // The style is looked up under the folder's new path, so this passes only if the record
        // moved with the folder.
        assertEquals("Photos", styles()[File(root, "album").path]?.labelText)
        repeat(2) {
            select("b.png")
            menu(more, "Renommer")
            // Two spaces count as an empty name, so the rename must be refused and b.png left as
            // it is.
            compose.onNode(hasSetTextAction()).performTextReplacement("  ")
            tap("OK")
            waitUntil { shown("Le nom est vide") }
            assertEquals(1, count("Le nom est vide"))
            // Once the snackbar is gone the message is cleared, so the same text shows again.
            compose.mainClock.advanceTimeBy(10_000)
            // advanceTimeBy moves Compose's test clock rather than real time, so the snackbar's
            // timeout passes at once.
            waitUntil { !shown("Le nom est vide") }
        }
        // After two refused attempts the file still has its old name.
        assertTrue(File(root, "b.png").isFile)
    }

    @Test
    fun copyAndCutPasteUnderFreeNamesMovedStylesFollowAndAFolderIntoItselfFails() {
        val zeta = File(root, "zeta")
        // cible is created before the explorer opens, so it is listed as a paste target.
        val target = File(root, "cible").apply { mkdir() }
        runBlocking {
            // Styles on zeta and on its subfolder profond. After the cut, both must be found under
            // the moved path.
            app.db.folderStyleDao.save(FileInfo(zeta.path, -1926587, listOf("Photos")))
            app.db.folderStyleDao.save(FileInfo(File(zeta, "profond").path, null, listOf("Musique")))
        }
        open()
        select("a.txt")
        // zeta is tapped while a.txt is selected, so it is added to the selection and the copy
        // takes a file and a folder.
        tap("zeta")
        menu(more, "Copier")
        // Opening cible keeps the clipboard. b.png disappearing confirms that the screen now shows
        // cible and not root.
        tap("cible")
        waitUntil { shown("Coller ici") && !shown("b.png") }
        // The first paste into the empty cible keeps the original names.
        tap("Coller ici")
        waitUntil { shown("zeta") }
        // Pasting the same clipboard again finds the names taken. Free names are then chosen: "
        // (1)" goes before the extension for a file (a (1).txt) and at the end for a folder (zeta
        // (1)).
        tap("Coller ici")
        waitUntil { shown("a (1).txt") && shown("zeta (1)") }
        // The copy goes deep, down to the file inside profond, and the source a.txt stays in root.
        assertTrue(File(target, "zeta (1)/profond/photo_vacances.png").isFile && File(root, "a.txt").isFile)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown("b.png") }
        select("zeta")
        menu(more, "Couper")
        tap("cible")
        // zeta (1), left by the copy, confirms that cible is open.
        waitUntil { shown("zeta (1)") }
        tap("Coller ici")
        // zeta and zeta (1) both exist in cible, so the moved folder becomes zeta (2). The paste
        // action is expected to disappear once a cut has been pasted.
        waitUntil { shown("zeta (2)") && !shown("Coller ici") }
        // Unlike the copy, the cut leaves no source folder behind.
        assertTrue(!zeta.exists() && File(target, "zeta (2)/profond").isDirectory)
        val moved = File(target, "zeta (2)").path
        // Exactly two style keys remain, both rewritten to the moved path. The copied zeta (1) has
        // none, and the old zeta keys are gone.
        assertEquals(setOf(moved, "$moved/profond"), styles().keys)
        // The colour travels unchanged with the move.
        assertEquals(-1926587, styles()[moved]!!.color)
        // The folder shown, copied into itself.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown("b.png") }
        // cible is copied from root and then pasted while inside cible itself. The paste must
        // report one failure with its reason instead of copying recursively.
        select("cible")
        menu(more, "Copier")
        tap("cible")
        waitUntil { shown("Coller ici") }
        tap("Coller ici")
        waitUntil { shown("1 échec(s) : Impossible de copier un dossier dans lui-même") }
    }

    @Test
    fun deleteSendsTheSelectionToTheTrashAndCancelKeepsIt() {
        open()
        select("b.png")
        menu(more, "Mettre à la corbeille")
        // Deletion asks for confirmation first, and the dialog's count is the size of the
        // selection.
        waitUntil { shown("1 élément(s) iront à la corbeille.") }
        tap("Annuler")
        // waitForIdle lets the cancelled dialog close before the file is checked on disk.
        compose.waitForIdle()
        assertTrue(File(root, "b.png").isFile)
        menu(more, "Mettre à la corbeille")
        tap("OK")
        waitUntil { !shown("b.png") }
        // single() fails unless exactly one trash row exists after one confirmed delete.
        val item = runBlocking { app.db.trashDao.observeAll().first() }.single()
        assertEquals(File(root, "b.png").path, item.originalPath)
        // The file is moved, not copied: it is gone from root and present at the recorded
        // trashPath.
        assertTrue(!File(root, "b.png").exists() && File(item.trashPath).isFile)
    }

    @Test
    fun folderStyleSavesColourAndLabelsButNoBlankLabel() {
        open()
        select("zeta")
        menu(more, "Couleur et étiquettes")
        val field = compose.onNode(hasSetTextAction())
        // Blank text added with Ajouter must not become a label.
        field.performTextInput("   ")
        tap("Ajouter")
        field.performTextInput("Musique")
        tap("Ajouter")
        // The second swatch: FileBrowserKt.tintColors[1].
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        tap("Enregistrer")
        // Waits on the database rather than the screen, because the style is written after the
        // dialog closes.
        waitUntil { styles().isNotEmpty() }
        val style = styles().getValue(File(root, "zeta").path)
        // labels() holds only Musique, so the blank entry was dropped.
        assertEquals(listOf("Musique"), style.labels())
        assertEquals(-1926587, style.color)
    }

    @Test
    fun detailsShowPathAndSha256AndUnreadableForAFileGone() {
        open()
        select("a.txt")
        menu(more, "Détails")
        // a.txt is expected to hold 30 zero bytes, so its hash is computed the same way: SHA-256
        // of ByteArray(30), as lowercase hex with two digits per byte.
        val sha = MessageDigest.getInstance("SHA-256").digest(ByteArray(30)).joinToString("") { "%02x".format(it) }
        waitUntil { shown(sha) }
        assertTrue(shown(File(root, "a.txt").path))
        tap("Fermer")
        // Back clears a.txt's selection, so the second details dialog is for b.png alone.
        activity.onBackPressedDispatcher.onBackPressed()
        select("b.png")
        // b.png is deleted after it was listed and selected but before its details are read, so
        // reading it fails and the dialog shows illisible.
        File(root, "b.png").delete()
        menu(more, "Détails")
        waitUntil { shown("illisible") }
    }
}
