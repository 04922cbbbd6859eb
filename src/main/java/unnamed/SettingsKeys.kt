/*
 * Typed DataStore preference keys, one per setting; SettingsStore.update writes each one through
 * its put helper, which stores a field only when its value changed.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** One preference key per setting, for its reader (SettingsMapper) and its writer (SettingsStore). */
object SettingsKeys {
    val MAX_PARALLEL = intPreferencesKey("max_parallel")
    val DOWNLOAD_DIRECTORY = stringPreferencesKey("download_directory")
    val GRID_VIEW = booleanPreferencesKey("grid_view")
    /**
     * SettingsStore stores the enum's name here (for example "SIZE"), and THEME holds a
     * ThemeMode's name the same way.
     */
    val SORT_ORDER = stringPreferencesKey("sort_order")
    val SHOW_HIDDEN = booleanPreferencesKey("show_hidden")
    val WATCH_ENABLED = booleanPreferencesKey("watch_enabled")
    val WIFI_ONLY = booleanPreferencesKey("wifi_only")
    val THEME = stringPreferencesKey("theme")
    val ACCENT_COLOR = intPreferencesKey("accent_color")
    val LAST_SCAN_TIME = longPreferencesKey("last_scan_time")
    /**
     * A string set: writing it replaces the whole stored set.
     */
    val SEEN_KEYS = stringSetPreferencesKey("seen_keys")
}
