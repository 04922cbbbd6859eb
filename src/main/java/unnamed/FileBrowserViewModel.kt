package unnamed

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import fr.sydetia.passeur.PasseurApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Files copied or cut, waiting to be pasted. */
class Clipboard(val files: List<File>, val isMove: Boolean)

/**
 * The file explorer's state and jobs: the folder shown and its entries (or the search results under it), the type
 * filter, the selection and the clipboard, the messages for the snackbar.
 */
class FileBrowserViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application
    private val app = application as PasseurApp

    @JvmField
    val currentDir = MutableStateFlow(Environment.getExternalStorageDirectory())

    /** The settings (grid, sort order, hidden files); null until read. */
    @JvmField
    val settings: StateFlow<FileResult?> = app.settings.values.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField
    val sortOrder = settings.map { it?.sortOrder ?: SortOrder.NAME }.stateIn(viewModelScope, SharingStarted.Eagerly, SortOrder.NAME)

    /** The index in FileBrowserKt.filterLabels() of the type shown, or null for all. */
    @JvmField
    val filter = MutableStateFlow<Int?>(null)

    @JvmField
    val query = MutableStateFlow("")

    @JvmField
    val searchActive = MutableStateFlow(false)

    @JvmField
    val selectedFiles = MutableStateFlow<Set<File>>(emptySet())

    @JvmField
    val clipboard = MutableStateFlow<Clipboard?>(null)

    @JvmField
    val message = MutableStateFlow<String?>(null)

    /** Folder colours and labels by path (SettingsMapper mode 3). */
    @JvmField
    val folderInfo: StateFlow<Map<String, FileInfo>> = app.db.folderStyleDao.observeAll().let { rows ->
        @Suppress("UNCHECKED_CAST")
        flow<Map<String, FileInfo>> { rows.collect(SettingsMapper(this as FlowCollector<Any?>, 3)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val listed = MutableStateFlow<List<FileEntry>>(emptyList())
    private val reloads = MutableStateFlow(0)

    @JvmField
    val files: StateFlow<List<FileEntry>> = combine(listed, filter) { entries, type ->
        if (type == null) entries else entries.filter { typeOf(it) == type }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            combine(currentDir, settings.filterNotNull(), query, searchActive, reloads) { dir, settings, query, search, _ ->
                Triple(dir, settings, if (search) query else "")
            }.collectLatest { (dir, settings, query) ->
                listed.value = withContext(Dispatchers.IO) {
                    // The folder's entries (ImportWorker case 5), or the search under it (InstallWorker variant 3).
                    val job = if (query.isBlank()) ImportWorker(dir, settings, null, 5) else InstallWorker(this@FileBrowserViewModel, query, settings, null, 3)
                    @Suppress("UNCHECKED_CAST")
                    (job as suspend CoroutineScope.() -> Any?)(this) as List<FileEntry>
                }
            }
        }
        // A folder opened from elsewhere (MainActivity's VIEW intent).
        viewModelScope.launch {
            app.folderInbox.filterNotNull().collect {
                open(it)
                app.folderInbox.value = null
            }
        }
    }

    fun open(dir: File) {
        currentDir.value = dir
        selectedFiles.value = emptySet()
        setSearchActive(false)
    }

    /** Closes the search, else clears the selection, else goes to the parent folder. */
    fun onBack() {
        when {
            searchActive.value -> setSearchActive(false)
            selectedFiles.value.isNotEmpty() -> selectedFiles.value = emptySet()
            else -> currentDir.value.parentFile?.let(::open)
        }
    }

    fun refresh() {
        reloads.value++
    }

    fun clearMessage() {
        message.value = null
    }

    fun setSearchActive(active: Boolean) {
        searchActive.value = active
        query.value = ""
    }

    fun setQuery(text: String) {
        query.value = text
    }

    fun setFilter(type: Int?) {
        filter.value = type
    }

    fun setSortOrder(order: SortOrder) = write { it.copy(sortOrder = order) }

    fun setShowHidden(show: Boolean) = write { it.copy(showHidden = show) }

    fun setGrid(grid: Boolean) = write { it.copy(gridView = grid) }

    fun toggleSelection(file: File) {
        selectedFiles.value = selectedFiles.value.let { if (file in it) it - file else it + file }
    }

    fun selectAll() {
        selectedFiles.value = files.value.map { it.file }.toSet()
    }

    fun clearSelection() {
        selectedFiles.value = emptySet()
    }

    fun copySelection() = clip(false)

    fun cutSelection() = clip(true)

    /** Copies or moves the clipboard's files into the folder shown (MediaScanCoroutine kind 1 answers with its failures, or null). */
    fun paste() {
        val clip = clipboard.value ?: return
        val job = MediaScanCoroutine(clip, currentDir.value, FileRepository(context, app.db.folderStyleDao), null)
        if (clip.isMove) clipboard.value = null
        io { message.value = (job as suspend CoroutineScope.() -> Any?)(this) as String? }
    }

    fun rename(file: File, name: String) {
        selectedFiles.value = emptySet()
        io {
            val renamed = AppUtils.renameFile(file, name)
            // A renamed folder keeps its style, as a moved one does (MediaScanCoroutine).
            if (renamed.isDirectory) app.db.folderStyleDao.updatePath(renamed.absolutePath, file.absolutePath)
        }
    }

    /** InstallWorker variant 2 answers with an error text, or null. */
    fun createFolder(name: String) = io {
        message.value = (InstallWorker(name, this@FileBrowserViewModel, null, 2) as suspend CoroutineScope.() -> Any?)(this) as String?
    }

    fun trashSelection() {
        val files = selectedFiles.value.toList()
        selectedFiles.value = emptySet()
        io { app.trash.moveFilesToTrash(files) }
    }

    fun saveFolderStyle(file: File, color: Int?, labels: List<String>) {
        viewModelScope.launch { app.db.folderStyleDao.save(FileInfo(file.absolutePath, color, labels)) }
    }

    private fun clip(cut: Boolean) {
        clipboard.value = Clipboard(selectedFiles.value.toList(), cut)
        selectedFiles.value = emptySet()
    }

    private fun write(change: (FileResult) -> FileResult) {
        viewModelScope.launch { app.settings.update(change) }
    }

    /** Runs a file job off the main thread; its error becomes the message, and the folder is read again. */
    private fun io(job: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                job()
            } catch (e: Exception) {
                message.value = e.message
            }
            refresh()
        }
    }

    private companion object {
        val ARCHIVES = setOf("zip", "rar", "7z", "tar", "gz")

        /** The entry's index in filterLabels(): image, video, audio, APK, document, archive, other; -1 for a folder. */
        fun typeOf(entry: FileEntry): Int {
            val mime = entry.mimeType.orEmpty()
            return when {
                entry.isDirectory -> -1
                mime.startsWith("image/") -> 0
                mime.startsWith("video/") -> 1
                mime.startsWith("audio/") -> 2
                entry.isApk() || BundleExtractor.isBundleExtension(entry.fileName) -> 3
                entry.isText() || mime == "application/pdf" -> 4
                entry.file.extension.lowercase() in ARCHIVES -> 5
                else -> 6
            }
        }
    }
}
