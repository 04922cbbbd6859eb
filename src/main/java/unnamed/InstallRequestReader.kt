package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import java.io.File

/** Reads an APK file into an [InstallRequest] and compares it with the installed package. */
object InstallRequestReader {
    /** Null when the file is no APK the system can read. */
    @JvmStatic
    fun read(context: Context, file: File): InstallRequest? {
        val pm = context.packageManager
        val info = pm.getPackageArchiveInfo(file.path, PackageManager.GET_PERMISSIONS or PackageManager.GET_CONFIGURATIONS) ?: return null
        val app = info.applicationInfo ?: return null
        // Label and icon are read from the archive itself.
        app.sourceDir = file.path
        app.publicSourceDir = file.path
        return InstallRequest(
            file, app.loadLabel(pm).toString(), info.packageName, info.versionName, PackageInfoCompat.getLongVersionCode(info),
            app.loadIcon(pm), info.requestedPermissions?.toList().orEmpty(), AppUtils.sha256Hex(file), file.length(),
            info.reqFeatures?.mapNotNull { it.name }.orEmpty(), app.minSdkVersion, app.targetSdkVersion, emptyList(), emptyList(), file,
        )
    }

    /** The request's version against the installed one, by version code. */
    @JvmStatic
    fun status(context: Context, request: InstallRequest): InstallInfo {
        val installed = try {
            context.packageManager.getPackageInfo(request.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return InstallInfo(InstallKind.NEW, null)
        }
        val code = PackageInfoCompat.getLongVersionCode(installed)
        val kind = when {
            request.versionCode > code -> InstallKind.UPDATE
            request.versionCode < code -> InstallKind.DOWNGRADE
            else -> InstallKind.SAME
        }
        return InstallInfo(kind, installed)
    }
}
