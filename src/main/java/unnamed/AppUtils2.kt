package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/** Notification permission and the install intent, as the update watcher uses them. */
object AppUtils2 {
    /** Android 13 and later ask for POST_NOTIFICATIONS; before, notifications are allowed. */
    @JvmStatic
    fun hasNotificationPermission(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** Opens [file] in the app's installer with read access to its FileProvider uri, as the explorer does. */
    @JvmStatic
    fun createInstallIntent(context: Context, file: File): Intent =
        Intent(Intent.ACTION_VIEW)
            .setClassName(context, "fr.sydetia.passeur.apk.ApkInstallActivity")
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
