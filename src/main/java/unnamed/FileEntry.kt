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
)
