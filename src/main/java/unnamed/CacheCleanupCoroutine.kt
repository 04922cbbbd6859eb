/*
 * Deletes each trashed item's file or directory tree from disk, then removes its database row, in
 * list order.
 */
package unnamed

import fr.sydetia.passeur.PasseurApp
import java.io.File
import androidx.compose.runtime.State

class CacheCleanupCoroutine(
    val records: State<List<TrashItem>>,
    val app: PasseurApp
) {

    suspend fun run() {
        val toDelete = records.value
        for (item in toDelete) {
            File(item.trashPath).deleteRecursively()
            app.db.trashDao.deleteById(item.id)
        }
    }
}
