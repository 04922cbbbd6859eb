package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Table `downloads`: the queue of the download service and the downloads screen. */
interface DownloadDao {
    /** The queue: QUEUED entries only, oldest first. */
    suspend fun getQueued(): List<DownloadEntry>

    /** Entries left DOWNLOADING by a stopped service go back to the queue. */
    suspend fun resetInterrupted()

    suspend fun update(entry: DownloadEntry)

    suspend fun updateProgress(id: Long, downloadedSize: Long, size: Long)

    suspend fun setStatus(id: Long, status: String)

    suspend fun getEntry(id: Long): DownloadEntry?

    suspend fun deleteEntry(id: Long)

    suspend fun insertEntry(entry: DownloadEntry): Long

    /** QUEUED and DOWNLOADING entries become PAUSED. */
    suspend fun pauseAll()

    /** PAUSED entries go back to the queue. */
    suspend fun resumeAll()

    /** Every entry, newest first. */
    fun observeAll(): Flow<List<DownloadEntry>>
}

class DownloadDao_Impl(private val db: RoomDatabase) : DownloadDao {
    override suspend fun getQueued() =
        db.rows("SELECT * FROM downloads WHERE status = ? ORDER BY createdAt", "QUEUED", row = ::entry)

    override suspend fun resetInterrupted() {
        db.write("UPDATE downloads SET status = ? WHERE status = ?", "QUEUED", "DOWNLOADING")
    }

    override suspend fun update(entry: DownloadEntry) {
        db.write(
            "UPDATE downloads SET url = ?, fileName = ?, directory = ?, size = ?, downloadedSize = ?, status = ?, " +
                "errorMessage = ?, etag = ?, createdAt = ?, filePath = ? WHERE id = ?",
            entry.url, entry.fileName, entry.directory, entry.size, entry.downloadedSize, entry.status,
            entry.errorMessage, entry.etag, entry.createdAt, entry.filePath, entry.id,
        )
    }

    override suspend fun updateProgress(id: Long, downloadedSize: Long, size: Long) {
        db.write("UPDATE downloads SET downloadedSize = ?, size = ? WHERE id = ?", downloadedSize, size, id)
    }

    override suspend fun setStatus(id: Long, status: String) {
        db.write("UPDATE downloads SET status = ? WHERE id = ?", status, id)
    }

    override suspend fun getEntry(id: Long) = db.rows("SELECT * FROM downloads WHERE id = ?", id, row = ::entry).firstOrNull()

    override suspend fun deleteEntry(id: Long) {
        db.write("DELETE FROM downloads WHERE id = ?", id)
    }

    override suspend fun insertEntry(entry: DownloadEntry) = db.write(
        "INSERT INTO downloads VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        entry.id, entry.url, entry.fileName, entry.directory, entry.size, entry.downloadedSize, entry.status,
        entry.errorMessage, entry.etag, entry.createdAt, entry.filePath,
    )

    override suspend fun pauseAll() {
        db.write("UPDATE downloads SET status = ? WHERE status IN (?, ?)", "PAUSED", "QUEUED", "DOWNLOADING")
    }

    override suspend fun resumeAll() {
        db.write("UPDATE downloads SET status = ? WHERE status = ?", "QUEUED", "PAUSED")
    }

    override fun observeAll() = db.rowsFlow("downloads", "SELECT * FROM downloads ORDER BY createdAt DESC", ::entry)

    private fun entry(s: SQLiteStatement) = DownloadEntry(
        s.getLong(0), s.getText(1), s.getText(2), s.getText(3), s.getLong(4), s.getLong(5), s.getText(6),
        s.textOrNull(7), s.textOrNull(8), s.getLong(9), s.textOrNull(10),
    )
}
