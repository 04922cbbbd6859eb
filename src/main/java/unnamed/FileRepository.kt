package unnamed

import android.content.Context

/** What a paste (MediaScanCoroutine kind 1) works with beside the files: the context for the media scan, the folder styles. */
class FileRepository(@JvmField val context: Context, private val folderStyleDao: FolderStyleDao) {
    fun pathDao() = folderStyleDao
}
