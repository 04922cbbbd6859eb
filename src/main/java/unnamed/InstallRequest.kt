package unnamed

import android.graphics.drawable.Drawable
import java.io.File

/** An APK or bundle ready to install: what the screen shows and what the installer writes. */
class InstallRequest(
    /** The base APK. */
    @JvmField val baseFile: File,
    @JvmField val label: String,
    @JvmField val packageName: String,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long,
    @JvmField val icon: Drawable?,
    @JvmField val permissions: List<String>,
    /** SHA-256 of the file received, hex. */
    @JvmField val sha: String,
    /** Bytes of the base and split APKs. */
    @JvmField val size: Long,
    @JvmField val features: List<String>,
    @JvmField val minSdk: Int,
    @JvmField val targetSdk: Int,
    @JvmField val splitFiles: List<File>,
    @JvmField val obbFiles: List<File>,
    /** The file the user opened. */
    @JvmField val sourceFile: File,
)
