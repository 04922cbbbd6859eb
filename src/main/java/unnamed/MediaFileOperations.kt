package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.R
import java.io.File
import java.nio.channels.FileChannel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Each method casts delegate and state to its own expected types, so only the methods that match
 * how an instance was built can be called; any other throws ClassCastException.
 */
class MediaFileOperations : q52, vk2, tp1, b72, r92 {
    @JvmField
    var delegate: Any? = null

    @JvmField
    var state: Any? = null

    constructor(state: sg0, delegate: q52) {
        this.state = state
        this.delegate = delegate
    }

    constructor(delegate: Any?, state: Any?) {
        this.delegate = delegate
        this.state = state
    }

    constructor()

    override fun a(integer: Int?): List<Any?> {
        val list = (delegate as tp1).a(null)
        val source = state as eg2
        val index = source.v
        if (index < 0) {
            return list
        }
        return zq.R0(zz0.n(source, integer, index, source.D(source.b, index)), list)
    }

    /**
     * Steps with j and skips positions whose character is whitespace. Returns -1 when j runs out.
     */
    override fun b(i: Int): Int {
        var index = i
        do {
            index = (state as yr1).j(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index]))
        return index
    }

    override fun c(fileName: String): p52 {
        val manager = state as sg0
        var path = fileName
        // ":memory:" is SQLite's in-memory name and has no file, so it is not resolved through
        // getDatabasePath.
        if (path != ":memory:") {
            path = (manager.d as a20).a.getDatabasePath(path).absolutePath
        }
        // The second flag is true only for a file-backed database whose manager has neither b nor
        // c set.
        val exclusiveLock = xe0(path, !manager.b && !manager.c && path != ":memory:")
        val lock = exclusiveLock.a
        lock.lock()
        val fileLock = exclusiveLock.b
        try {
            try {
                // A failure here is reported as a bad database path, with the original error kept
                // as the cause.
                fileLock?.f()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + path
                        + "'. Was a proper path / name used in Room's database builder?", e
                )
            }
            // The file lock is held only while the new connection is being configured.
            try {
                // c is true only while b(connection) runs, so re-entering this method from inside
                // that call throws instead of recursing.
                if (manager.c) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (delegate as q52).c(path)
                if (!manager.b) {
                    try {
                        manager.c = true
                        manager.b(connection)
                    } finally {
                        // Reset in finally so that a failed initialization is not later reported
                        // as recursive.
                        manager.c = false
                    }
                } else {
                    sg0.a(connection)
                    // WAL connections use synchronous NORMAL; every other journal mode uses FULL.
                    if ((manager.d as a20).g == r42.WRITE_AHEAD_LOGGING) {
                        qf1.k(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        qf1.k(connection, "PRAGMA synchronous = FULL")
                    }
                    (manager.e as cc0).d(connection)
                }
                return connection
            } finally {
                if (fileLock != null) {
                    val channel = fileLock.h as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            // h is cleared even if close throws, so the channel is never closed
                            // twice.
                            fileLock.h = null
                        }
                    }
                }
            }
        } finally {
            // The in-process lock is released last, after the file channel has been closed.
            lock.unlock()
        }
    }

    /**
     * Like b, but steps with i and tests the character just before the index.
     */
    override fun d(i: Int): Int {
        var index = i
        do {
            index = (state as yr1).i(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index - 1]))
        return index
    }

    override fun e(mappings: uk2) {
        val counts = state as pg1
        // Counts are cleared first, so the limit applies per call, not across calls.
        counts.a()
        val elements = mappings.g as ug1
        val keys = elements.b
        val links = elements.c
        var current = elements.e
        while (current != Int.MAX_VALUE) {
            // The next index sits in bits 31..61 of the link. For example, 5L shl 31 yields 5. It
            // is read before the element can be removed.
            val next = (links[current] shr 31 and 0x7fffffffL).toInt()
            val element = keys[current]
            val key = (delegate as l51).b(element)
            val slot = counts.d(key)
            // A negative slot means the key has not been seen yet, so its count is 0.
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
        return (state as uo0).l(key)
    }

    override fun g(): Boolean {
        return (delegate as tp1).g()
    }

    override fun h(): Boolean {
        return (delegate as q52).h()
    }

    override fun i(first: Any?, second: Any?): Boolean {
        val mapper = delegate as l51
        return zz0.m(mapper.b(first), mapper.b(second))
    }

    override fun j(i: Int): Int {
        val charSequence = delegate as CharSequence
        var index = i
        do {
            index = (state as yr1).i(index)
            // index == length is treated as no result, because charSequence[length] would be out
            // of range.
            if (index == -1 || index == charSequence.length) {
                return -1
            }
        } while (Character.isWhitespace(charSequence[index]))
        return index
    }

    override fun k(i: Int): Int {
        var index = i
        do {
            index = (state as yr1).j(index)
            // Index 0 returns -1, because index - 1 would be out of range.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((delegate as CharSequence)[index - 1]))
        return index
    }

    override fun l(key: g62, value: Any?): Any? {
        return (delegate as Function2<Any?, Any?, Any?>).invoke(key, value)
    }

    /**
     * Only the first item whose a matches is checked. Returns false when no item matches.
     */
    fun isFlagged(fileId: Long): Boolean {
        val items = (state as q43).g as ArrayList<*>
        val size = items.size
        var match: Any? = null
        for (index in 0 until size) {
            val item = items[index]
            if (me1.i((item as xv1).a, fileId)) {
                match = item
                break
            }
        }
        val found = match as xv1?
        if (found != null) {
            return found.h
        }
        return false
    }

    fun applyEditBatch(commands: List<*>): kr2 {
        var keptSelection: es2? = null
        var lastCommand: xb0? = null
        try {
            val size = commands.size
            lastCommand = null
            for (index in 0 until size) {
                lastCommand = commands[index] as xb0
                // Commands are applied in list order. A throw stops the batch, leaving the earlier
                // commands applied.
                lastCommand.a(state as yb0)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = (state as yb0).a.b()
            val composition = (state as yb0).c()
            val buffer = state as yb0
            val selection = es2.h(oe1.a(buffer.b, buffer.c))
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):"
            )
            builder.append('\n')
            zq.L0(commands, builder, "\n", v(lastCommand, this), 60)
            // The message records the buffer's length, composition and selection, and the
            // exception is kept as the cause.
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = state as yb0
        val text = gc(buffer.a.toString())
        val selection = oe1.a(buffer.b, buffer.c)
        val selectionRange = es2(selection)
        if (!es2.g((delegate as kr2).b)) {
            keptSelection = selectionRange
        }
        val range = if (keptSelection != null) keptSelection.a else oe1.a(es2.e(selection), es2.f(selection))
        val value = kr2(text, range, buffer.c())
        // The result replaces delegate, so the next batch reads its b from this value.
        delegate = value
        return value
    }

    fun getLongPreference(key: String): Long? {
        val query = w42.b("SELECT long_value FROM Preference where `key`=?", 1)
        query.H(key, 1)
        val database = delegate as s42
        database.b()
        val cursor: Cursor = yz0.F(database, query)
        try {
            // Returns null when there is no row, or when long_value is NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close()
            query.p()
        }
    }

    fun saveInTransaction(preference: zw1) {
        val database = delegate as s42
        database.b()
        database.c()
        try {
            (state as x40).g(preference)
            database.u()
        } finally {
            // q always runs to end the transaction. u is reached only when g returns normally.
            database.q()
        }
    }

    fun buildBitmapRequest(originalRequest: tv0, decodedSize: ze2): xp1 {
        val desiredConfig = originalRequest.d
        // HARDWARE falls back to ARGB_8888 when i is false or l rejects the size. Other configs
        // pass through unchanged.
        val resolvedConfig = if (desiredConfig == Bitmap.Config.HARDWARE
            && (desiredConfig == Bitmap.Config.HARDWARE && !originalRequest.i || !(state as gs0).l(decodedSize))
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            desiredConfig
        }
        // If either dimension equals x50.C, fit is forced to FIT.
        val fit = if (decodedSize.a != x50.C && decodedSize.b != x50.C) originalRequest.t else m72.FIT
        // allowRgb565 is never true for an ALPHA_8 config.
        val allowRgb565 = originalRequest.j && resolvedConfig != Bitmap.Config.ALPHA_8
        return xp1(
            originalRequest.a, resolvedConfig, null, decodedSize, fit, h.a(originalRequest), allowRgb565, true, null,
            originalRequest.g, originalRequest.h, originalRequest.u, originalRequest.k, originalRequest.l,
            originalRequest.m
        )
    }

    suspend fun relocateFile(item: TrashItem): File? {
        val sourceFile = File(item.trashPath)
        // If the trashed file is gone, a message is shown and the record is left in the database.
        if (!sourceFile.exists()) {
            (delegate as PasseurApp).events.tryEmit(ResourceStrings.get(R.string.file_no_longer_exists))
            return null
        }
        // A path with no parent falls back to the external storage root.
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

    suspend fun moveFilesToTrash(files: List<File>): Int {
        var moved = 0
        // The first failure is thrown once the other files are done, so that the caller shows it.
        var failure: Throwable? = null
        val iterator = files.iterator()
        while (iterator.hasNext()) {
            val sourceFile = iterator.next()
            // A cancellation stops the batch here, between two files, never between a move and its record.
            coroutineContext.ensureActive()
            // Missing files are skipped and not counted.
            if (!sourceFile.exists()) {
                continue
            }
            val totalBytes: Long
            if (sourceFile.isFile) {
                totalBytes = sourceFile.length()
            } else {
                // Sums the sizes of the files found under the directory.
                totalBytes = sourceFile.walk(FileWalkDirection.TOP_DOWN).filter { it.isFile }.sumOf { it.length() }
            }
            val isDirectory = sourceFile.isDirectory
            // Computed from sourceFile before the move.
            val paths = MediaPaths.collect(sourceFile)
            val trashDir = File(Environment.getExternalStorageDirectory(), ".PasseurTrash")
            trashDir.mkdirs()
            try {
                // Media scanners skip a directory that contains .nomedia. A failure to create it
                // is ignored.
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
                withContext(NonCancellable) { dao.insert(item) }
                recorded = true
                // Counted only after the database write returns. Any throw for this file is kept for
                // the end and the loop moves on.
                moved++
                val context: Context = delegate as PasseurApp
                if (!paths.isEmpty()) {
                    // LinkedHashSet drops duplicate paths while keeping first-seen order.
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        LinkedHashSet(paths).toList().toTypedArray(), null, null
                    )
                }
            } catch (th: Throwable) {
                // A file that left its folder without a trash record goes back, so that it is never lost.
                if (!recorded && !sourceFile.exists() && target.exists()) {
                    if (!target.renameTo(sourceFile)) {
                        target.copyRecursively(sourceFile)
                        target.deleteRecursively()
                    }
                }
                if (failure == null) failure = th
            }
        }
        failure?.let { throw it }
        return moved
    }

    fun adjustRequestConfig(originalRequest: xp1): xp1 {
        var bitmapConfig = originalRequest.b
        var pass = originalRequest.o
        var changed = false
        // HARDWARE becomes ARGB_8888 when f() reports it is unavailable.
        if (bitmapConfig == Bitmap.Config.HARDWARE && !(state as gs0).f()) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (originalRequest.o.f) {
            val callbacks = delegate as pm2
            // j is read after a(), under the callbacks lock.
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.j
            }
            if (!online) {
                pass = um.DISABLED
                changed = true
            }
        }
        // A new xp1 is built only if something changed. Otherwise the same instance is returned.
        if (changed) {
            return xp1(
                originalRequest.a, bitmapConfig, originalRequest.c, originalRequest.d, originalRequest.e,
                originalRequest.f, originalRequest.g, originalRequest.h, originalRequest.i, originalRequest.j,
                originalRequest.k, originalRequest.l, originalRequest.m, originalRequest.n, pass
            )
        }
        return originalRequest
    }

    companion object {
        @JvmStatic
        fun createErrorResult(request: tv0, throwable: Throwable): je0 {
            if (throwable is jm1) {
                request.w
                h.a
            } else {
                request.w
                h.a
            }
            return je0(null, request, throwable)
        }
    }
}
