/*
 * Runs one of two suspend jobs chosen by kind. Kind 0 calls prepare and then load on a FileSource,
 * and writes the list, or an empty list on any failure, into a MutableState. Kind 1 copies or
 * moves each clipboard file into a directory, updates stored paths for moved directories, asks
 * MediaScannerConnection to scan the affected paths, and returns a message when failures occurred.
 * Before each suspension, the locals are parked in the generic fields and stage is set, so
 * invokeSuspend can pick up at the same point.
 */
package unnamed

import android.media.MediaScannerConnection
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One class serves two jobs selected by kind. Kind 0 loads a list into a MutableState. Kind 1 copies or
 * moves files and reports failures. The generic fields are reused to keep locals across
 * suspension.
 */
class MediaScanCoroutine : SuspendLambdaBase {
	
	/**
	 * Holds the failure count across suspensions in both kinds.
	 */
	@JvmField
	var scannedCount = 0
	
	@JvmField
	var stage = 0
	
	/**
	 * Kind 0 keeps the FileSource here while prepare is pending. Kind 1 keeps the last failure
	 * message.
	 */
	@JvmField
	var currentPath: Any? = null
	
	/**
	 * Kind 0 keeps the MutableState here while load is pending. Kind 1 keeps the file iterator, so
	 * the loop resumes at the next file.
	 */
	@JvmField
	var iterator: Any? = null
	
	@JvmField
	val kind: Int
	
	/**
	 * Kind 0 stores the FileSource here. Kind 1 stores the collected path list.
	 */
	@JvmField
	var results: Any? = null
	
	/**
	 * Kind 0 stores the MutableState here. Kind 1 stores the target directory.
	 */
	@JvmField
	val directory: Any?
	
	@JvmField
	var session: Any? = null
	
	/**
	 * Kind 1 stores the FileRepository here. Kind 0 stores the value passed to create, which is
	 * cleared before prepare runs.
	 */
	@JvmField
	var receiver: Any? = null
	
	constructor(operations: Clipboard, file: File, repository: FileRepository, continuation: Continuation<*>?) : super(2, continuation) {
		kind = 1
		session = operations
		directory = file
		receiver = repository
	}
	
	constructor(source: FileSource, holder: MutableState<Any?>, continuation: Continuation<*>?) : super(2, continuation) {
		kind = 0
		results = source
		directory = holder
	}
	
	/**
	 * p1 is the lambda's value and p2 its completion. Each call runs a fresh copy, not this
	 * instance.
	 */
	override fun invoke(
		p1: Any?,
		p2: Any?,
	): Any? = (create(p2 as Continuation<*>, p1) as MediaScanCoroutine).invokeSuspend(Unit)
	
	/**
	 * Only kind 0 keeps value, stored as receiver.
	 */
	override fun create(
		completion: Continuation<*>,
		value: Any?,
	): Continuation<*> =
		if (kind == 0) MediaScanCoroutine(results as FileSource, directory as MutableState<Any?>, completion).also { it.receiver = value } else MediaScanCoroutine(session as Clipboard, directory as File, receiver as FileRepository, completion)
	
	override fun invokeSuspend(result: Any?): Any? {
		if (kind == 0) {
			val label = stage
			val holder: MutableState<Any?>
			lateinit var source: FileSource
			var failures = 0
			when (label) {
				0 -> {
					FailureChecks.throwOnFailure(result)
					holder = directory as MutableState<Any?>
					source = results as FileSource
				}
				1 -> {
					failures = scannedCount
					holder = session as MutableState<Any?>
					source = currentPath as FileSource
				}
				// Stage 2 needs only the holder, because the loaded value arrives as result.
				2 -> holder = iterator as MutableState<Any?>
				else -> {
					error("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			var loaded: Any?
			try {
				if (label == 2) {
					FailureChecks.throwOnFailure(result)
					loaded = result
				} else {
					if (label == 1) {
						FailureChecks.throwOnFailure(result)
					} else {
						receiver = null
						currentPath = source
						iterator = null
						session = holder
						scannedCount = 0
						stage = 1
						if (source.prepare(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
					}
					receiver = null
					currentPath = null
					// Stage 2 resumes with the loaded value delivered in result.
					iterator = holder
					session = null
					scannedCount = failures
					stage = 2
					loaded = source.load(this)
					if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
				}
				// A non-List result makes this cast throw, which the catch below turns into a
				// failure and, in the end, an empty list.
				loaded = loaded as List<*>
			} catch (e: Throwable) {
				// Any throwable from prepare, load or the cast is wrapped in a Result failure instead of being
				// propagated.
				loaded = Results.failure(e)
			}
			// A failed load leaves an empty list.
			val list = if (Results.exceptionOf(loaded) != null) emptyList<Any?>() else loaded
			// Runs on both success and failure, so the holder is always overwritten once the job
			// finishes.
			holder.value = list
			return Unit
		}
		val repository = receiver as FileRepository
		val target = directory as File
		val operations = session as Clipboard
		val move = operations.isMove
		val label = stage
		var failures: Int
		val paths: ArrayList<String>
		var lastMessage: String?
		val files: Iterator<*>
		// Resuming at label 1 means updatePath has finished. A failure there counts against that
		// file, and the loop then goes on with the remaining files.
		if (label != 0) {
			if (label != 1) {
				error("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			failures = scannedCount
			files = iterator as Iterator<*>
			paths = results as ArrayList<String>
			lastMessage = currentPath as String?
			try {
				FailureChecks.throwOnFailure(result)
			} catch (e: Exception) {
				failures++
				lastMessage = e.message
			}
		} else {
			FailureChecks.throwOnFailure(result)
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
					// When moving, the source's media paths are collected before the move, so both
					// the old and the new locations are scanned.
					paths.addAll(MediaPaths.collect(file))
				}
				val path = if (move) AppUtils.moveIntoDirectory(file, target) else AppUtils.copyIntoDirectory(file, target)
				paths.addAll(MediaPaths.collect(path))
				// Only moved directories get their stored paths updated through the dao.
				if (move && path.isDirectory) {
					val dao = repository.pathDao()
					val oldPath = file.absolutePath
					val newPath = path.absolutePath
					// State is saved before updatePath starts, so a suspension resumes with the
					// same counters, path list and iterator.
					currentPath = lastMessage
					results = paths
					iterator = files
					scannedCount = failures
					stage = 1
					var updated = suspend { dao.updatePath(newPath, oldPath) }.startCoroutineUninterceptedOrReturn(this)
					if (updated !== COROUTINE_SUSPENDED) updated = Unit
					if (updated === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
				}
			} catch (e: Exception) {
				failures++
				lastMessage = e.message
			}
		}
		val context = repository.context
		if (!paths.isEmpty()) try {
			// LinkedHashSet removes duplicate paths and keeps their order. Any throwable from the
			// scan request is ignored.
			MediaScannerConnection.scanFile(context.applicationContext, LinkedHashSet(paths).toTypedArray(), null, null)
		} catch (e: Throwable) {
		}
		// Returns a formatted resource string built from the failure count and the last message.
		// It returns null when every file succeeded.
		if (failures != 0) return ResourceStrings.get(2131558530, failures, lastMessage)
		return null
	}
}
