/*
 * Reads and writes the app's settings as one FileResult. values must be set before lastScanTime or
 * seenKeys is called, and app must be set before update. update decodes the current preferences
 * with SettingsMapper inside a single DataStore edit, applies the caller's change, then writes
 * back only the fields that differ, so stored entries for unchanged settings are not rewritten.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** The app's settings over its Preferences DataStore: [values] reads them, [update] changes them. */
class SettingsStore {
    lateinit var app: Context
    lateinit var values: Flow<FileResult>

    suspend fun lastScanTime() = values.first().lastScanTime

    suspend fun seenKeys() = values.first().seenKeys

    /** Writes what [change] changes, read and written in one edit. */
    suspend fun update(change: (FileResult) -> FileResult) {
        DataStores.of(app).store.edit { preferences ->
            lateinit var old: FileResult
            // SettingsMapper emits the decoded preferences to this collector, which stores them in
            // old; old must be assigned here before change reads it.
            SettingsMapper(FlowCollector { old = it as FileResult }, this).emit(preferences)
            val new = change(old)
            fun <T> put(key: Preferences.Key<T>, field: (FileResult) -> T) {
                if (field(new) != field(old)) preferences[key] = field(new)
            }
            put(SettingsKeys.MAX_PARALLEL) { it.maxParallel }
            put(SettingsKeys.DOWNLOAD_DIRECTORY) { it.directory }
            put(SettingsKeys.GRID_VIEW) { it.gridView }
            put(SettingsKeys.SORT_ORDER) { it.sortOrder.name }
            put(SettingsKeys.SHOW_HIDDEN) { it.showHidden }
            put(SettingsKeys.WATCH_ENABLED) { it.watchEnabled }
            put(SettingsKeys.WIFI_ONLY) { it.wifiOnly }
            put(SettingsKeys.THEME) { it.theme.name }
            put(SettingsKeys.ACCENT_COLOR) { it.accentColor }
            put(SettingsKeys.LAST_SCAN_TIME) { it.lastScanTime }
            put(SettingsKeys.SEEN_KEYS) { it.seenKeys }
        }
    }
}
