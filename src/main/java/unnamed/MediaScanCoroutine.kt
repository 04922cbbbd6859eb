package unnamed

import android.media.MediaScannerConnection
import java.io.File
import java.util.LinkedHashSet

/**
 * One class serves two jobs selected by kind. Kind 0 loads a list into an ih1. Kind 1 copies or
 * moves files and reports failures. The generic fields are reused to keep locals across
 * suspension.
 */
class MediaScanCoroutine : yl2, yo0 {
	
	@JvmField
	var scannedCount = 0
	
	@JvmField
	var stage = 0
	
	@JvmField
	var currentPath: Any? = null
	
	@JvmField
	var iterator: Any? = null
	
	@JvmField
	val kind: Int
	
	@JvmField
	var results: Any? = null
	
	@JvmField
	val directory: Any?
	
	@JvmField
	var session: Any? = null
	
	@JvmField
	var receiver: Any? = null
	
	constructor(operations: MediaFileOperations, file: File, repository: FileRepository, continuation: ny) : super(2, continuation) {
		kind = 1
		session = operations
		directory = file
		receiver = repository
	}
	
	constructor(source: FileSource, holder: ih1, continuation: ny) : super(2, continuation) {
		kind = 0
		results = source
		directory = holder
	}
	
	override fun g(
		p1: Any?,
		p2: Any?,
	): Any? = (q(p2 as ny, p1) as MediaScanCoroutine).t(jx2.a)
	
	/**
	 * Only kind 0 keeps p2, stored as receiver.
	 */
	override fun q(
		p1: ny,
		p2: Any?,
	): ny =
		if (kind == 0) MediaScanCoroutine(results as FileSource, directory as ih1, p1).also { it.receiver = p2 } else MediaScanCoroutine(session as MediaFileOperations, directory as File, receiver as FileRepository, p1)
	
	override fun t(o: Any?): Any? {
		if (kind == 0) {
			val label = stage
			val holder: ih1
			lateinit var source: FileSource
			var failures = 0
			when (label) {
				0 -> {
					ni1.v(o)
					holder = directory as ih1
					source = results as FileSource
				}
				1 -> {
					failures = scannedCount
					holder = session as ih1
					source = currentPath as FileSource
				}
				2 -> holder = iterator as ih1
				else -> {
					c.s("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			var loaded: Any?
			try {
				if (label == 2) {
					ni1.v(o)
					loaded = o
				} else {
					if (label == 1) {
						ni1.v(o)
					} else {
						// Saved before prepare may suspend. Stage 1 then resumes straight into
						// load.
						receiver = null
						currentPath = source
						iterator = null
						session = holder
						scannedCount = 0
						stage = 1
						if (source.prepare(this) === vz.COROUTINE_SUSPENDED) return vz.COROUTINE_SUSPENDED
					}
					receiver = null
					currentPath = null
					// Stage 2 resumes with the loaded value delivered in o.
					iterator = holder
					session = null
					scannedCount = failures
					stage = 2
					loaded = source.load(this)
					if (loaded === vz.COROUTINE_SUSPENDED) return vz.COROUTINE_SUSPENDED
				}
				loaded = loaded as List<*>
			} catch (e: Throwable) {
				// Any throwable from prepare, load or the cast is wrapped in o32 instead of being
				// propagated.
				loaded = o32(e)
			}
			// A failed load leaves an empty list.
			val list = if (loaded is o32) uc0.f else loaded
			holder.value = list
			return jx2.a
		}
		val repository = receiver as FileRepository
		val target = directory as File
		val operations = session as MediaFileOperations
		val move = operations.isMove
		val label = stage
		var failures: Int
		val paths: ArrayList<String>
		var lastMessage: String?
		val files: Iterator<*>
		if (label != 0) {
			if (label != 1) {
				c.s("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			failures = scannedCount
			files = iterator as Iterator<*>
			paths = results as ArrayList<String>
			lastMessage = currentPath as String?
			try {
				ni1.v(o)
			} catch (e: Exception) {
				failures++
				lastMessage = e.message
			}
		} else {
			ni1.v(o)
			paths = ArrayList()
			files = operations.files.iterator()
			lastMessage = null
			failures = 0
		}
		// Each failing file is counted and its message kept for the result.
		while (files.hasNext()) {
			val file = files.next() as File
			try {
				if (move) {
					// On a move, the source's paths are collected too, alongside those of the
					// destination.
					fr_2.z0(MediaPaths.collect(file), paths)
				}
				val path = if (move) FileTransfer.move(file, target) else FileTransfer.copy(file, target)
				fr_2.z0(MediaPaths.collect(path), paths)
				// Only a moved directory triggers the path update from oldPath to newPath.
				if (move && path.isDirectory) {
					val dao = repository.databaseProvider.get().pathDao()
					val oldPath = file.absolutePath
					val newPath = path.absolutePath
					// Locals are saved before the update may suspend. Stage 1 resumes the loop
					// with the next file.
					currentPath = lastMessage
					results = paths
					iterator = files
					scannedCount = failures
					stage = 1
					val database = dao.database
					var updated = yz0.D(this, l(15, newPath, oldPath), database, false, true)
					if (updated !== vz.COROUTINE_SUSPENDED) updated = jx2.a
					if (updated === vz.COROUTINE_SUSPENDED) return vz.COROUTINE_SUSPENDED
				}
			} catch (e: Exception) {
				failures++
				lastMessage = e.message
			}
		}
		val context = repository.context
		if (!paths.isEmpty()) try {
			// LinkedHashSet drops duplicate paths and keeps first-seen order. Scanner errors are
			// ignored and do not count as failures.
			MediaScannerConnection.scanFile(context.applicationContext, (zq.a1(LinkedHashSet(paths)) as Collection<String>).toTypedArray(), null, null)
		} catch (e: Throwable) {
		}
		// Returns a message built from the failure count and the last exception message. Null
		// means every file succeeded.
		if (failures != 0) return ResourceStrings.get(2131558530, failures, lastMessage)
		return null
	}
}
