package unnamed

import fr.sydetia.passeur.PasseurApp
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CacheCleanupCoroutine(
    val records: dj2,
    val app: PasseurApp
) {

    suspend fun run() {
        // The list is read once, so later updates to records are not seen during this pass.
        val toDelete = (records.value as List<ReceivedFile>)
        for (file in toDelete) {
            val container = app.container
            // The file is deleted before its row, and each row deletion is awaited before the next
            // file.
            mh0.c0(File(file.path))
            val dao = container.receivedFileDao as ReceivedFileDaoImpl
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                yz0.D(continuation, g6(7, file.id), dao.database, false, true)
            }
        }
    }
}
