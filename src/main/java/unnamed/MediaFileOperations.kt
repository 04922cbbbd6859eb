/*
 * Holds two untyped fields, delegate and state, and plays several unrelated roles through one
 * class: it opens and configures database connections under locks, finds text boundaries while
 * skipping whitespace, caps how many elements may share a key, applies edit-command batches to a
 * text buffer, reads and writes preferences, builds image decoding options, and moves files into
 * and out of a trash folder with a database record. Each method casts delegate and state to the
 * types its own role needs. A caller must therefore build the instance with the objects that match
 * the methods it will call, or a ClassCastException follows at the first cast.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.compose.ui.text.AnnotatedString
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.Preference
import coil3.request.NullRequestDataException
import coil3.size.Scale
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import java.io.File
import java.nio.channels.FileChannel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class MediaFileOperations : SQLiteDriver, BoundaryIterator, ItemListSource, KeyedElementFilter, KeyValueLookup {
    /**
     * Untyped on purpose: its type depends on the role, for example a SQLiteDriver for c, a
     * CharSequence for the boundary methods, a TextFieldValue for applyEditBatch, or the app for
     * the trash methods.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The second collaborator, cast per method, for example a RoomConnectionManager, a
     * SegmentFinder, an EditingBuffer or a TrashDao.
     */
    @JvmField
    var state: Any? = null

    /**
     * Connection role: c takes its locking flags and configuration from the manager and opens the
     * raw connection through the driver.
     */
    constructor(state: RoomConnectionManager, delegate: SQLiteDriver) {
        this.state = state
        this.delegate = delegate
    }

    constructor(delegate: Any?, state: Any?) {
        this.delegate = delegate
        this.state = state
    }

    constructor()

    /**
     * Returns the delegate's list, fetched with a null argument, unchanged when the source's index
     * v is negative; otherwise it passes the list, together with a value computed from the source
     * at that index, to CollectionFunctions.R0.
     */
    override fun a(integer: Int?): List<Any?> {
        val list = (delegate as ItemListSource).a(null)
        val source = state as IndexedSource
        val index = source.v
        if (index < 0) {
            return list
        }
        return CollectionFunctions.R0(ComposeHelpers.n(source, integer, index, source.D(source.b, index)), list)
    }

    /**
     * Steps with SegmentFinder.j, starting each time from the last result, until the character at
     * the found index is not whitespace; a -1 from the finder ends the search with -1.
     */
    override fun b(i: Int): Int {
        var index = i
        do {
            index = (state as SegmentFinder).j(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index]))
        return index
    }

    /**
     * A path other than ":memory:" is resolved to an absolute file through the configuration's
     * context. The in-process lock is taken first and released last, and the file lock, when there
     * is one, sits inside it.
     */
    override fun c(fileName: String): SQLiteConnection {
        val manager = state as RoomConnectionManager
        var path = fileName
        if (path != ":memory:") {
            path = (manager.d as DatabaseConfiguration).a.getDatabasePath(path).absolutePath
        }
        // The flag passed in is true only for a file database whose manager has neither b nor c
        // set, so in-memory and later connections rely on the in-process lock alone;
        // exclusiveLock.b is null-checked below.
        val exclusiveLock = ExclusiveLock(path, !manager.b && !manager.c && path != ":memory:")
        val lock = exclusiveLock.a
        lock.lock()
        val fileLock = exclusiveLock.b
        try {
            try {
                // A failure to take the file lock is rethrown with the resolved path, so that the
                // caller sees which database could not be opened.
                fileLock?.f()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + path
                        + "'. Was a proper path / name used in Room's database builder?", e
                )
            }
            // The file lock is held only while the new connection is being configured.
            try {
                // manager.c is true only while manager.b runs below, so if a callback re-enters c
                // during that call, this throw ends the re-entry instead of letting it deadlock or
                // recurse.
                if (manager.c) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (delegate as SQLiteDriver).c(path)
                // Until manager.b is set, the connection goes through manager.b with c raised. The
                // finally clears c even if configuration throws, so a later attempt is not
                // mistaken for recursion.
                if (!manager.b) {
                    try {
                        manager.c = true
                        manager.b(connection)
                    } finally {
                        manager.c = false
                    }
                } else {
                    RoomConnectionManager.a(connection)
                    // Connections opened after configuration use synchronous=NORMAL under
                    // write-ahead logging and FULL in any other journal mode, and are then handed
                    // to the open callback.
                    if ((manager.d as DatabaseConfiguration).g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SQLite.k(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SQLite.k(connection, "PRAGMA synchronous = FULL")
                    }
                    (manager.e as OpenDelegateCallback).d(connection)
                }
                return connection
            } finally {
                // Closing the channel releases the file lock; clearing h stops a second close.
                // This runs before the outer finally drops the in-process lock.
                if (fileLock != null) {
                    val channel = fileLock.h as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.h = null
                        }
                    }
                }
            }
        } finally {
            lock.unlock()
        }
    }

    override fun d(i: Int): Int {
        var index = i
        do {
            index = (state as SegmentFinder).i(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index - 1]))
        return index
    }

    /**
     * Clears the counts first, then walks the storage's linked order from index e until the
     * Int.MAX_VALUE sentinel. If eight elements map to one key, the first seven raise its count to
     * 7 and the eighth is removed.
     */
    override fun e(mappings: MappingScatterSet) {
        val counts = state as MutableObjectIntMap
        counts.a()
        val elements = mappings.g as ScatterSetStorage
        val keys = elements.b
        val links = elements.c
        var current = elements.e
        while (current != Int.MAX_VALUE) {
            // The next index is read before the current element may be removed; it is stored in
            // bits 31 to 61 of the link word.
            val next = (links[current] shr 31 and 0x7fffffffL).toInt()
            val element = keys[current]
            val key = (delegate as KeyMapper).b(element)
            val slot = counts.d(key)
            var count = if (slot >= 0) {
                counts.c[slot]
            } else {
                0
            }
            // An element is dropped once its key has already been counted 7 times.
            if (count == 7) {
                mappings.remove(element)
            } else {
                count++
                counts.g(count, key)
            }
            current = next
        }
    }

    override fun f(key: Any?): Any? {
        return (state as KeyFunction).l(key)
    }

    override fun g(): Boolean {
        return (delegate as ItemListSource).g()
    }

    override fun h(): Boolean {
        return (delegate as SQLiteDriver).h()
    }

    /**
     * Two elements count as equal when their keys from the KeyMapper compare equal under
     * ComposeHelpers.m.
     */
    override fun i(first: Any?, second: Any?): Boolean {
        val mapper = delegate as KeyMapper
        return ComposeHelpers.m(mapper.b(first), mapper.b(second))
    }

    /**
     * Same as d's search, but it also treats the end of the text as no match, so the character
     * read is always in range.
     */
    override fun j(i: Int): Int {
        val charSequence = delegate as CharSequence
        var index = i
        do {
            index = (state as SegmentFinder).i(index)
            if (index == -1 || index == charSequence.length) {
                return -1
            }
        } while (Character.isWhitespace(charSequence[index]))
        return index
    }

    /**
     * Same as b's search, but index 0 counts as no match, so index - 1 never reads before the
     * text.
     */
    override fun k(i: Int): Int {
        var index = i
        do {
            index = (state as SegmentFinder).j(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index - 1]))
        return index
    }

    override fun l(key: ComposeKey, value: Any?): Any? {
        return (delegate as Function2<Any?, Any?, Any?>).invoke(key, value)
    }

    /**
     * Returns h of the first change whose id matches fileId under FrameClockAndPointerIds.i, and
     * false when none matches or the list is empty.
     */
    fun isFlagged(fileId: Long): Boolean {
        val items = (state as PointerEvent).g as ArrayList<*>
        val size = items.size
        var match: Any? = null
        for (index in 0 until size) {
            val item = items[index]
            if (FrameClockAndPointerIds.i((item as PointerInputChange).a, fileId)) {
                match = item
                break
            }
        }
        val found = match as PointerInputChange?
        if (found != null) {
            return found.h
        }
        return false
    }

    /**
     * Applies the commands in order to the shared buffer. If one throws, the commands already
     * applied stay in the buffer, and the error message lists the buffer length, composition,
     * selection and the commands, rendered by EditCommandToString with the failing one passed in.
     */
    fun applyEditBatch(commands: List<*>): TextFieldValue {
        var keptSelection: TextRange? = null
        var lastCommand: EditCommand? = null
        try {
            val size = commands.size
            lastCommand = null
            for (index in 0 until size) {
                lastCommand = commands[index] as EditCommand
                lastCommand.a(state as EditingBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = (state as EditingBuffer).a.b()
            val composition = (state as EditingBuffer).c()
            val buffer = state as EditingBuffer
            val selection = TextRange.h(TextRangeKt.a(buffer.b, buffer.c))
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):"
            )
            builder.append('\n')
            CollectionFunctions.L0(commands, builder, "\n", EditCommandToString(lastCommand, this), 60)
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = state as EditingBuffer
        val text = AnnotatedString(buffer.a.toString())
        val selection = TextRangeKt.a(buffer.b, buffer.c)
        val selectionRange = TextRange(selection)
        // keptSelection is set only when TextRange.g of the previous value's range is false;
        // otherwise the range is rebuilt from e and f of the buffer selection.
        if (!TextRange.g((delegate as TextFieldValue).b)) {
            keptSelection = selectionRange
        }
        val range = if (keptSelection != null) keptSelection.a else TextRangeKt.a(TextRange.e(selection), TextRange.f(selection))
        val value = TextFieldValue(text, range, buffer.c())
        // The result becomes the new delegate, so the next batch reads this value's range.
        delegate = value
        return value
    }

    /**
     * Returns null when no row matches or long_value is NULL. The cursor is closed and the query
     * released even if reading throws.
     */
    fun getLongPreference(key: String): Long? {
        val query = RoomSQLiteQuery.b("SELECT long_value FROM Preference where `key`=?", 1)
        query.H(key, 1)
        val database = delegate as TransactionalDatabase
        database.b()
        val cursor: Cursor = JobAndQueryHelpers.F(database, query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.p()
        }
    }

    /**
     * u is reached only if the insertion returns normally, while q runs in the finally either way.
     */
    fun saveInTransaction(preference: Preference) {
        val database = delegate as TransactionalDatabase
        database.b()
        database.c()
        try {
            (state as EntityInsertionAdapter).g(preference)
            database.u()
        } finally {
            database.q()
        }
    }

    /**
     * HARDWARE is kept only when the request's i flag is set and the service accepts the decoded
     * size; otherwise it becomes ARGB_8888, and any other config passes through. RGB_565 is
     * allowed only when the request permits it and the config is not ALPHA_8.
     */
    fun buildBitmapRequest(originalRequest: ImageRequest, decodedSize: Size): Options {
        val desiredConfig = originalRequest.d
        val resolvedConfig = if (desiredConfig == Bitmap.Config.HARDWARE
            && (desiredConfig == Bitmap.Config.HARDWARE && !originalRequest.i || !(state as HardwareBitmapService).l(decodedSize))
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            desiredConfig
        }
        // If either dimension equals Dimension.C, fit is forced to FIT.
        val fit = if (decodedSize.a != Dimension.C && decodedSize.b != Dimension.C) originalRequest.t else Scale.FIT
        val allowRgb565 = originalRequest.j && resolvedConfig != Bitmap.Config.ALPHA_8
        return Options(
            originalRequest.a, resolvedConfig, null, decodedSize, fit, ImageRequestHelpers.a(originalRequest), allowRgb565, true, null,
            originalRequest.g, originalRequest.h, originalRequest.u, originalRequest.k, originalRequest.l,
            originalRequest.m
        )
    }

    /**
     * Returns null and keeps the trash record when the trashed file is gone. Otherwise it restores
     * the file beside its original path under a name that does not clash, deletes the record only
     * after the move succeeds, and asks for a media scan of the restored paths.
     */
    suspend fun relocateFile(item: TrashItem): File? {
        val sourceFile = File(item.trashPath)
        if (!sourceFile.exists()) {
            (delegate as PasseurApp).events.tryEmit(ResourceStrings.get(R.string.file_no_longer_exists))
            return null
        }
        // If the original path has no parent, the file goes to the external storage root.
        val destParent = File(item.originalPath).parentFile ?: Environment.getExternalStorageDirectory()
        destParent.mkdirs()
        val target = AppUtils.createUniqueFileInDirectory(destParent, item.name)
        // renameTo can fail, for example across mount points. In that case the copy fallback is
        // chosen by whether the source is a directory.
        if (!sourceFile.renameTo(target)) {
            if (sourceFile.isDirectory) {
                sourceFile.copyRecursively(target)
            } else {
                sourceFile.copyTo(target, false)
            }
            sourceFile.deleteRecursively()
        }
        val dao = state as TrashDao
        dao.deleteById(item.id)
        MediaPaths.scan(delegate as PasseurApp, MediaPaths.collect(target))
        return target
    }

    /**
     * Returns how many files were moved and recorded. Files that no longer exist are skipped and
     * not counted.
     */
    suspend fun moveFilesToTrash(files: List<File>): Int {
        var moved = 0
        // The first failure is thrown once the other files are done, so that the caller shows it.
        var failure: Throwable? = null
        val iterator = files.iterator()
        while (iterator.hasNext()) {
            val sourceFile = iterator.next()
            // A cancellation stops the batch here, between two files, never between a move and its record.
            coroutineContext.ensureActive()
            if (!sourceFile.exists()) {
                continue
            }
            // The size is measured before the move, while the source still exists, so the record
            // holds the size at the time it was trashed.
            val totalBytes: Long
            if (sourceFile.isFile) {
                totalBytes = sourceFile.length()
            } else {
                // Sums the sizes of the files found under the directory.
                totalBytes = sourceFile.walk(FileWalkDirection.TOP_DOWN).filter { it.isFile }.sumOf { it.length() }
            }
            val isDirectory = sourceFile.isDirectory
            val paths = MediaPaths.collect(sourceFile)
            // The trash folder and its .nomedia marker are created for every file; an error while
            // creating the marker is ignored.
            val trashDir = File(Environment.getExternalStorageDirectory(), ".PasseurTrash")
            trashDir.mkdirs()
            try {
                File(trashDir, ".nomedia").createNewFile()
            } catch (ignored: Throwable) {
            }
            // The millisecond prefix keeps same-named files from different folders apart, e.g.
            // "<millis>_photo.jpg"; a number keeps apart those trashed in the same millisecond.
            val target = AppUtils.createUniqueFileInDirectory(trashDir, System.currentTimeMillis().toString() + "_" + sourceFile.name)
            var recorded = false
            try {
                if (!sourceFile.renameTo(target)) {
                    if (isDirectory) {
                        sourceFile.copyRecursively(target)
                    } else {
                        sourceFile.copyTo(target, false)
                    }
                    sourceFile.deleteRecursively()
                }
                val dao = state as TrashDao
                val item = TrashItem(
                    0L, sourceFile.absolutePath, target.absolutePath, sourceFile.name, totalBytes, isDirectory,
                    System.currentTimeMillis()
                )
                // The insert runs in a non-cancellable context, so a cancellation arriving after
                // the move cannot leave a moved file without its record.
                withContext(NonCancellable) { dao.insert(item) }
                recorded = true
                // Counted only after the database write returns. Any throw for this file is kept for
                // the end and the loop moves on.
                moved++
                val context: Context = delegate as PasseurApp
                // The paths were collected from the source before the move; duplicates are dropped
                // and the first order is kept before scanning.
                if (!paths.isEmpty()) {
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        LinkedHashSet(paths).toList().toTypedArray(), null, null
                    )
                }
            } catch (th: Throwable) {
                // A file that left its folder without a trash record goes back, so that it is never lost.
                if (!recorded && !sourceFile.exists() && target.exists()) {
                    // If the rename back fails, the copy-and-delete fallback is used, as in the
                    // forward move.
                    if (!target.renameTo(sourceFile)) {
                        target.copyRecursively(sourceFile)
                        target.deleteRecursively()
                    }
                }
                if (failure == null) failure = th
            }
        }
        // When any file failed, the count is not returned; the first failure is thrown instead.
        failure?.let { throw it }
        return moved
    }

    /**
     * Falls back from HARDWARE to ARGB_8888 when the service's f returns false. When o.f is set
     * and the callbacks' j reads false after a(), run under their monitor, the policy becomes
     * DISABLED.
     */
    fun adjustRequestConfig(originalRequest: Options): Options {
        var bitmapConfig = originalRequest.b
        var pass = originalRequest.o
        var changed = false
        if (bitmapConfig == Bitmap.Config.HARDWARE && !(state as HardwareBitmapService).f()) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (originalRequest.o.f) {
            val callbacks = delegate as SystemCallbacks
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.j
            }
            if (!online) {
                pass = CachePolicy.DISABLED
                changed = true
            }
        }
        // A new Options is built only if something changed. Otherwise the same instance is returned.
        if (changed) {
            return Options(
                originalRequest.a, bitmapConfig, originalRequest.c, originalRequest.d, originalRequest.e,
                originalRequest.f, originalRequest.g, originalRequest.h, originalRequest.i, originalRequest.j,
                originalRequest.k, originalRequest.l, originalRequest.m, originalRequest.n, pass
            )
        }
        return originalRequest
    }

    companion object {
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // Both branches only read the same two properties; the result holds null as its first
            // argument, along with the request and the throwable.
            if (throwable is NullRequestDataException) {
                request.w
                ImageRequestHelpers.a
            } else {
                request.w
                ImageRequestHelpers.a
            }
            return ErrorResult(null, request, throwable)
        }
    }
}
