package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Table `folder_styles`: colour and labels by folder path. */
interface FolderStyleDao {
    fun observeAll(): Flow<List<FileInfo>>

    /** Inserts the style or replaces the one of the same path. */
    suspend fun save(info: FileInfo)

    /** A moved folder keeps its style, and so do the folders inside it. */
    suspend fun updatePath(newPath: String, oldPath: String)
}

class FolderStyleDao_Impl(private val db: RoomDatabase) : FolderStyleDao {
    override fun observeAll() = db.rowsFlow("folder_styles", "SELECT * FROM folder_styles") { s: SQLiteStatement ->
        FileInfo(s.getText(0), if (s.isNull(1)) null else s.getInt(1), s.getText(2))
    }

    override suspend fun save(info: FileInfo) {
        db.write("INSERT OR REPLACE INTO folder_styles VALUES (?, ?, ?)", info.path, info.color, info.labelText)
    }

    override suspend fun updatePath(newPath: String, oldPath: String) {
        db.write("UPDATE OR REPLACE folder_styles SET path = ?1 || substr(path, length(?2) + 1) " +
            "WHERE path = ?2 OR substr(path, 1, length(?2) + 1) = ?2 || '/'", newPath, oldPath)
    }
}
