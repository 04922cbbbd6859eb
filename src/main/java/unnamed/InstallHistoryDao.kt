package unnamed

import androidx.room.RoomDatabase

/** Table `install_history`. */
interface InstallHistoryDao {
    suspend fun insert(entry: InstallHistoryEntry): Long
}

class InstallHistoryDao_Impl(private val db: RoomDatabase) : InstallHistoryDao {
    override suspend fun insert(entry: InstallHistoryEntry) = db.write(
        "INSERT INTO install_history VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        entry.id, entry.packageName, entry.label, entry.versionName, entry.versionCode, entry.sha, entry.path,
        entry.kind, entry.installed, entry.aborted, entry.message, entry.timestamp,
    )
}
