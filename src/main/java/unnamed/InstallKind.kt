package unnamed

/** How an APK meets the installed package: not installed, same version, newer, older (InstallWorker reads the order). */
enum class InstallKind { NEW, SAME, UPDATE, DOWNGRADE }
