/*
 * Room access to the trash table: TrashDao_Impl runs the insert and the delete through db.write
 * and maps each row of observeAll's query to a TrashItem by column position, in TrashItem's field
 * order.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Table `trash`. */
interface TrashDao {
    suspend fun insert(item: TrashItem): Long

    suspend fun deleteById(id: Long)

    /** Every trashed file, latest first. */
    fun observeAll(): Flow<List<TrashItem>>
}

class TrashDao_Impl(private val db: RoomDatabase) : TrashDao {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id is
     * inserted as given.
     */
    override suspend fun insert(item: TrashItem) = db.write(
        "INSERT INTO trash VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)",
        item.id, item.originalPath, item.trashPath, item.name, item.size, item.isDirectory, item.deletedAt,
    )

    override suspend fun deleteById(id: Long) {
        db.write("DELETE FROM trash WHERE id = ?", id)
    }

    override fun observeAll() = db.rowsFlow("trash", "SELECT * FROM trash ORDER BY deletedAt DESC") { s: SQLiteStatement ->
        TrashItem(s.getLong(0), s.getText(1), s.getText(2), s.getText(3), s.getLong(4), s.getBoolean(5), s.getLong(6))
    }
}
