package unnamed

import android.content.pm.PackageInstaller
import androidx.annotation.RequiresApi
import fr.sydetia.passeur.PasseurApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's installer ([kind] is unused). */
class InstallScope(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val app: PasseurApp) {
    /** Writes [request] to a PackageInstaller session and commits it (InstallWorker variant 0): the session id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun install(request: InstallRequest, kind: InstallKind): Int = withContext(Dispatchers.IO) {
        (InstallWorker(this@InstallScope, request, kind, null, 0) as suspend CoroutineScope.() -> Any?)(this) as Int
    }
}

/** Session options of API 31 and up. */
object InstallParams {
    /** Updates of apps the app installed go through without asking the user again. */
    @JvmStatic
    @RequiresApi(31)
    fun applyApi31Options(params: PackageInstaller.SessionParams) =
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
}
