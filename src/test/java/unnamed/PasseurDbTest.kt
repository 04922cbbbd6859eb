/*
 * Two tests on PasseurDb opened as the app opens it. One walks download rows through the DAO's
 * queue calls and checks status changes and ordering. The other writes a version 1 file with raw
 * SQLite and checks what the migrated tables return, including defaults for columns that version 1
 * lacked.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import fr.sydetia.passeur.data.PasseurDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasseurDbTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** As PasseurApp.onCreate builds it. */
    private fun open() = Databases.builder(context, PasseurDb::class.java, "passeur.db").addMigrations(DbMigration(1, 2, 10)).build()

    /**
     * Only status and createdAt vary between rows.
     */
    private fun entry(status: String, createdAt: Long) =
        DownloadEntry(0L, "https://example.org/f.zip", "f.zip", "/d", -1L, 0L, status, null, null, createdAt, null)

    @Test
    fun downloadQueue() = runBlocking {
        val dao = open().downloadDao
        val queued = dao.insertEntry(entry("QUEUED", 2))
        val interrupted = dao.insertEntry(entry("DOWNLOADING", 1))
        val done = dao.insertEntry(entry("DONE", 0))
        // getQueued returns only QUEUED rows, so the DOWNLOADING one is absent.
        assertEquals(listOf(queued), dao.getQueued().map { it.id })
        dao.resetInterrupted()
        // resetInterrupted turns the DOWNLOADING row into a queued one; the order follows
        // createdAt, 1 before 2.
        assertEquals(listOf(interrupted, queued), dao.getQueued().map { it.id })
        dao.pauseAll()
        // pauseAll pauses the queued and the reset rows but leaves the DONE row alone.
        assertEquals(listOf("PAUSED", "PAUSED", "DONE"), listOf(queued, interrupted, done).map { dao.getEntry(it)!!.status })
        dao.resumeAll()
        // resumeAll re-queues both paused rows, in the same createdAt order.
        assertEquals(listOf(interrupted, queued), dao.getQueued().map { it.id })

        dao.setStatus(queued, "DOWNLOADING")
        dao.updateProgress(queued, 10, 100)
        // updateProgress(id, 10, 100) should leave downloadedSize 10 and size 100, with the status
        // set just before.
        val running = entry("DOWNLOADING", 2).copy(id = queued, size = 100, downloadedSize = 10)
        assertEquals(running, dao.getEntry(queued))
        val finished = running.copy(status = "DONE", etag = "\"e\"", filePath = "/d/f.zip")
        // update writes the whole row back, including etag and filePath.
        dao.update(finished)
        assertEquals(finished, dao.getEntry(queued))
        dao.deleteEntry(queued)
        assertNull(dao.getEntry(queued))
    }

    @Test
    fun version1FileOpensAsVersion2() = runBlocking {
        // The same path that open() uses; the parent is created so SQLiteDatabase can make the
        // file.
        val file = context.getDatabasePath("passeur.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, fileName TEXT, directory TEXT, status TEXT, createdAt INTEGER)")
            v1.execSQL("INSERT INTO downloads (url, fileName, directory, status, createdAt) VALUES ('https://a/f.zip', 'f.zip', '/d', 'QUEUED', 1)")
            // A version 1 trash row with a NULL deletedAt.
            v1.execSQL("CREATE TABLE trash (id INTEGER PRIMARY KEY, originalPath TEXT, trashPath TEXT, name TEXT, deletedAt INTEGER)")
            v1.execSQL("INSERT INTO trash VALUES (7, '/a', '/t/a', 'a', NULL)")
            // Stamping version 1 makes open() run the migration.
            v1.version = 1
        }
        val db = open()
        // Size columns that version 1 lacked read as 0, and the other missing columns as null.
        assertEquals(
            listOf(DownloadEntry(1L, "https://a/f.zip", "f.zip", "/d", 0L, 0L, "QUEUED", null, null, 1L, null)),
            db.downloadDao.getQueued(),
        )
        // The NULL deletedAt reads as 0, and the added columns as false and 0.
        assertEquals(listOf(TrashItem(7L, "/a", "/t/a", "a", 0L, false, 0L)), db.trashDao.observeAll().first())
        // The folder-style table exists after migration and is empty.
        assertEquals(emptyList<FileInfo>(), db.folderStyleDao.observeAll().first())
    }
}
