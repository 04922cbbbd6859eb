package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** The paths the media scanner must look at again after a file or folder moved, and the scan itself. */
object MediaPaths {
    /** The file's path; for a folder, also every path inside it. */
    @JvmStatic
    fun collect(file: File): List<String> = file.walkTopDown().map { it.absolutePath }.toList()

    /** Best effort: a scanner failure is ignored. */
    @JvmStatic
    fun scan(context: Context, paths: List<String>) {
        if (paths.isEmpty()) return
        runCatching { MediaScannerConnection.scanFile(context.applicationContext, LinkedHashSet(paths).toTypedArray(), null, null) }
    }
}
