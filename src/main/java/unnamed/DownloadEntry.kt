package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One download (table `downloads`). [size] is -1 while unknown; [status] is QUEUED, DOWNLOADING,
 * PAUSED, DONE or FAILED.
 */
@Entity(tableName = "downloads")
data class DownloadEntry(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val url: String,
    val fileName: String,
    val directory: String,
    val size: Long,
    val downloadedSize: Long,
    val status: String,
    val errorMessage: String?,
    val etag: String?,
    val createdAt: Long,
    val filePath: String?,
)
