package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A file moved to the trash (table `trash`): where it was, where it lies now. */
@Entity(tableName = "trash")
data class TrashItem(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val originalPath: String,
    val trashPath: String,
    val name: String,
    val size: Long,
    val isDirectory: Boolean,
    val deletedAt: Long,
)
