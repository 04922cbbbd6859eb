package unnamed

import android.content.pm.PackageInfo

/** An APK compared with the installed package: [kind], and the installed package ([info]) if there is one. */
class InstallInfo(@JvmField val kind: InstallKind, @JvmField val info: PackageInfo?)
