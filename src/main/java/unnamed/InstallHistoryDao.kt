package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Table `install_history`. */
interface InstallHistoryDao {
    suspend fun insert(entry: InstallHistoryEntry): Long

    /** Every install attempt, latest first. */
    fun observeAll(): Flow<List<InstallHistoryEntry>>
}

class InstallHistoryDao_Impl(private val db: RoomDatabase) : InstallHistoryDao {
    override suspend fun insert(entry: InstallHistoryEntry) = db.write(
        "INSERT INTO install_history VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        entry.id, entry.packageName, entry.label, entry.versionName, entry.versionCode, entry.sha, entry.path,
        entry.kind, entry.installed, entry.aborted, entry.message, entry.timestamp,
    )

    override fun observeAll() =
        db.rowsFlow("install_history", "SELECT * FROM install_history ORDER BY timestamp DESC") { s: SQLiteStatement ->
            InstallHistoryEntry(
                s.getLong(0), s.getText(1), s.getText(2), s.textOrNull(3), s.getLong(4), s.textOrNull(5),
                s.textOrNull(6), s.getText(7), s.getBoolean(8), s.getBoolean(9), s.textOrNull(10), s.getLong(11),
            )
        }
}
