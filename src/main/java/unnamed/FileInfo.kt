package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A folder's colour and labels (table `folder_styles`); the labels are stored one per line. */
@Entity(tableName = "folder_styles")
data class FileInfo(
    @PrimaryKey @JvmField val path: String,
    @JvmField val color: Int?,
    @ColumnInfo(name = "labels") @JvmField val labelText: String,
) {
    constructor(path: String, color: Int?, labels: List<String>) : this(path, color, labels.joinToString("\n"))

    fun labels(): ArrayList<String> = ArrayList(labelText.split('\n').filter { it.isNotEmpty() })
}
