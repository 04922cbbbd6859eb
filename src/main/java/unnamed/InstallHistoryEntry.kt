package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One install attempt (table `install_history`), from the installer's extras and its outcome. */
@Entity(tableName = "install_history")
data class InstallHistoryEntry(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val packageName: String,
    val label: String,
    val versionName: String?,
    val versionCode: Long,
    val sha: String?,
    val path: String?,
    val kind: String,
    val installed: Boolean,
    val aborted: Boolean,
    val message: String?,
    val timestamp: Long,
)
