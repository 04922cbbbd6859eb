package unnamed

import java.io.File

/** A file as the explorer lists it (AppUtils.describeFile). */
class FileEntry(
    @JvmField val file: File,
    @JvmField val fileName: String,
    @JvmField val isDirectory: Boolean,
    /** Bytes; 0 for a folder. */
    @JvmField val size: Long,
    @JvmField val lastModified: Long,
    @JvmField val mimeType: String?,
    /** Entries of a folder, when asked for and readable. */
    @JvmField val childCount: Int?,
) {
    private val extension = file.extension.lowercase()

    fun isApk() = !isDirectory && (extension == "apk" || mimeType == "application/vnd.android.package-archive")

    fun isText() = !isDirectory && (mimeType?.startsWith("text/") == true || extension in TEXT_EXTENSIONS)

    /** Shown as a thumbnail rather than an icon: an image or a video. */
    fun hasThumbnail() = mimeType?.startsWith("image/") == true || mimeType?.startsWith("video/") == true

    private companion object {
        val TEXT_EXTENSIONS = setOf("txt", "md", "json", "xml", "log", "csv")
    }
}
