package unnamed

/** The explorer's file orders (AppUtils.sortFiles), by [kind]: 9 name, 10 date, 11 type, 12 size, 13 folders first. */
class FileOrderings(private val kind: Int) : Comparator<FileEntry> {
    override fun compare(a: FileEntry, b: FileEntry): Int = when (kind) {
        9 -> a.fileName.compareTo(b.fileName, ignoreCase = true)
        10 -> a.lastModified.compareTo(b.lastModified)
        11 -> compareValuesBy(a, b, { it.file.extension.lowercase() }, { it.fileName.lowercase() })
        12 -> a.size.compareTo(b.size)
        else -> b.isDirectory.compareTo(a.isDirectory)
    }
}
