package unnamed

import java.io.File

/** Search (InstallWorker variant 3) enters a folder unless it is hidden and hidden files are not shown; [root] always ([kind] unused). */
class FileFilter(private val showHidden: Boolean, private val root: File, @Suppress("UNUSED_PARAMETER") kind: Int) : (File) -> Boolean {
    override fun invoke(dir: File) = showHidden || dir == root || !dir.name.startsWith(".")
}

/** The APK files of a folder (ImportWorker case 6; [kind] unused). */
class FileListFilter(@Suppress("UNUSED_PARAMETER") kind: Int) : java.io.FileFilter {
    override fun accept(file: File) = file.isFile && file.name.endsWith(".apk", ignoreCase = true)
}

/** An APK of the download folders that updates or downgrades an installed app (ImportWorker case 6). */
class ApkCandidate(@JvmField val file: File, @JvmField val title: String, @JvmField val status: String)
