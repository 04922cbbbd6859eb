/*
 * Exercises app.trash both through the screens and by calling it directly. openTrash moves the
 * named root files with moveFilesToTrash before launching MainActivity on the trash route, then
 * waits until the last name is listed. Checks compare the rows in trashDao with the files on disk:
 * recorded sizes, what restore brings back, and what is left in .PasseurTrash under external
 * storage after emptying.
 */
package fr.sydetia.passeur

import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The trash screen: what the explorer deletes, restore (and a trash file gone missing), empty. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrashTest : ExplorerTestBase() {
    /** MainActivity opened on the trash route, with the given files already in the trash. */
    private fun openTrash(vararg names: String) {
        // The files are trashed before the activity starts, so the list shows them on its first
        // load.
        runBlocking { app.trash.moveFilesToTrash(names.map { File(root, it) }) }
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("route", "trash"))
        waitUntil { shown(names.last()) }
    }

    @Test
    fun explorerDeletionsAreListedAndRestoredInTheirFolder() {
        openExplorer(root)
        waitUntil { shown("a.txt") }
        // a.txt is long-pressed and zeta tapped, so both are selected for one deletion.
        compose.onNodeWithText("a.txt").performTouchInput { longClick() }
        compose.onNodeWithText("zeta").performClick()
        menu("Plus d'options", "Mettre à la corbeille")
        compose.onNodeWithText("OK").performClick()
        waitUntil { !shown("a.txt") && !shown("zeta") }
        // A folder's size is that of the files inside it.
        assertEquals(setOf("a.txt" to 30L, "zeta" to 5L), runBlocking { app.db.trashDao.observeAll().first() }.map { it.name to it.size }.toSet())
        compose.onNodeWithContentDescription("Plus d'options").performClick()
        // Restricting the match to the popup picks the menu's Corbeille entry.
        compose.onNode(hasText("Corbeille") and hasAnyAncestor(isPopup())).performClick()
        // root.path on screen is the folder each entry came from.
        waitUntil { shown("a.txt") && shown("zeta") && shown(root.path) }
        for (name in listOf("zeta", "a.txt")) {
            // Each Restaurer button is picked by a parent that also shows the entry's name, so the
            // right row is restored.
            compose.onNode(hasText("Restaurer") and hasParent(hasText(name))).performClick()
            waitUntil { !shown(name) }
        }
        // Restored files keep their sizes and places, including the file nested in zeta.
        assertEquals(30L, File(root, "a.txt").length())
        assertEquals(5L, File(root, "zeta/profond/photo_vacances.png").length())
    }

    /** A cancelled batch leaves its files where they were, with no trash record. */
    @Test
    fun aCancelledBatchLeavesItsFilesInPlace() {
        // The context is cancelled before moveFilesToTrash is called, so the call runs in a job
        // that is already cancelled. Both files are expected unchanged and no row written.
        runBlocking { launch { coroutineContext.cancel(); app.trash.moveFilesToTrash(listOf(File(root, "b.png"), File(root, "a.txt"))) } }
        assertEquals(10L, File(root, "b.png").length())
        assertEquals(30L, File(root, "a.txt").length())
        assertEquals(0, runBlocking { app.db.trashDao.observeAll().first() }.size)
    }

    @Test
    fun emptyLeavesNoRowAndNoTrashedFile() {
        openTrash("a.txt", "b.png")
        // The first button opens a confirmation, and Vider confirms it.
        compose.onNodeWithText("Vider la corbeille").performClick()
        compose.onNodeWithText("Vider").performClick()
        waitUntil { shown("La corbeille est vide") }
        assertEquals(0, runBlocking { app.db.trashDao.observeAll().first() }.size)
        // After emptying, the trash folder holds only its .nomedia file.
        assertEquals(listOf(".nomedia"), File(Environment.getExternalStorageDirectory(), ".PasseurTrash").list()!!.toList())
    }

    @Test
    fun restoringATrashFileRemovedElsewhereTellsSo() {
        openTrash("a.txt")
        // The trashed file is deleted on disk while its row stays, so the restore has nothing to
        // bring back.
        File(runBlocking { app.db.trashDao.observeAll().first() }.single().trashPath).delete()
        compose.onNodeWithText("Restaurer").performClick()
        waitUntil { shown("Le fichier n'existe plus") }
    }
}
