package unnamed

/** The app's settings as the settings store reads them; SettingsMapper gives the defaults. */
data class FileResult(
    /** Downloads run at once, 1 to 5. */
    @JvmField val maxParallel: Int,
    /** Download folder, absolute path. */
    @JvmField val directory: String,
    /** The explorer shows a grid rather than a list. */
    @JvmField val gridView: Boolean,
    @JvmField val sortOrder: SortOrder,
    @JvmField val showHidden: Boolean,
    /** The update watcher is on. */
    @JvmField val watchEnabled: Boolean,
    /** Downloads wait on a metered network. */
    @JvmField val wifiOnly: Boolean,
    @JvmField val theme: ThemeMode,
    /** ARGB, one of SettingsDefaults.choices(). */
    @JvmField val accentColor: Int,
    /** When the watcher last scanned, in ms. */
    @JvmField val lastScanTime: Long,
    /** Files the watcher has announced, "<path>|<mtime>". */
    @JvmField val seenKeys: Set<String>,
)
