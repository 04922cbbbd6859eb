package unnamed

import android.os.Environment
import fr.sydetia.passeur.AppStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** The trash as PasseurApp builds it (getTrash). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaFileOperationsTest {
    private val app = AppStart.start()

    @Test
    fun aFileAndAFolderGoToTheTrashAndTheFolderComesBack() = runBlocking {
        val root = Environment.getExternalStorageDirectory()
        val file = File(root, "notes.txt").apply { writeText("abc") }
        val folder = File(root, "photos").apply { mkdirs(); File(this, "a.jpg").writeBytes(ByteArray(5)) }
        assertEquals(2, app.trash.moveFilesToTrash(listOf(file, folder, File(root, "absent"))))
        val rows = app.db.trashDao.observeAll().first()
        assertEquals(setOf("notes.txt" to 3L, "photos" to 5L), rows.map { it.name to it.size }.toSet())
        assertFalse(file.exists() || folder.exists())
        assertTrue(rows.all { File(it.trashPath).exists() } && File(root, ".PasseurTrash/.nomedia").exists())

        assertEquals(folder, app.trash.relocateFile(rows.single { it.isDirectory }))
        assertTrue(File(folder, "a.jpg").exists())
        assertEquals(listOf("notes.txt"), app.db.trashDao.observeAll().first().map { it.name })
    }
}
