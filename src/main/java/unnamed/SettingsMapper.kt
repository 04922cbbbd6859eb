/*
 * Wraps a downstream collector and converts each incoming value according to mode before passing
 * it on. Mode 0 turns a packed float size into a pixel Size, mode 1 does the same from packed
 * Constraints, mode 2 unwraps a DataStore state, mode 3 indexes a file list by path, and any other
 * mode builds a settings FileResult from Preferences. Modes 0 and 1 can drop a value. The other
 * modes emit exactly one value or throw, and a value of the wrong type fails its cast.
 */
package unnamed

import android.os.Environment
import androidx.datastore.preferences.core.Preferences
import coil3.size.Dimension.Pixels
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class SettingsMapper(val delegate: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {

    /**
     * Mode 4 falls through to the else branch, so collectors built this way map Preferences to
     * settings.
     */
    constructor(delegate: FlowCollector<Any?>, repository: SettingsStore) : this(delegate, 4)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val size = (value as PackedSize).a
                // 0x7FC000007FC00000 marks an unspecified size
                val result = if (size == 9205357640488583168L) {
                    Size.c
                } else {
                    val dx = PackedSize.d(size)
                    val dy = PackedSize.b(size)
                    // A size under 0.5 in either axis emits nothing; infinite or NaN axes become
                    // Dimension.C.
                    if (dx >= 0.5f && dy >= 0.5f) {
                        Size(
                            if (dx.isInfinite() || dx.isNaN()) {
                                Dimension.C
                            } else {
                                // The 0.5 floor means rounding always gives at least 1 pixel, e.g.
                                // 0.5f rounds to 1 and 1.6f to 2.
                                Pixels(dx.roundToInt())
                            },
                            if (dy.isInfinite() || dy.isNaN()) {
                                Dimension.C
                            } else {
                                Pixels(dy.roundToInt())
                            }
                        )
                    } else {
                        null
                    }
                }
                result?.let { delegate.emit(result) }
            }
            1 -> {
                val bits = (value as Constraints).a
                val bias = bits and 3L
                val biasInt = bias.toInt()
                // Maps the low two bits to a shift: 0 to 0, 1 to 2, 2 to 3, 3 to 5, e.g. 3 gives
                // (1*3)+(1 shl 1)=5. The width field tested below is idx+13 bits wide starting at
                // bit 33, and the height field is 18-idx bits starting at bit 46+idx, so together
                // they always span 31 bits.
                val idx = ((biasInt shr 1) * 3) + ((biasInt and 1) shl 1)
                // Nothing is emitted when either packed maximum is zero
                val result = if ((((bits shr 33).toInt() and (1 shl (idx + 13)) - 1) - 1) == 0 || (((bits shr (46 + idx)).toInt() and (1 shl (18 - idx)) - 1) - 1) == 0) { null } else {
                    val width = if (Constraints.d(bits)) {
                        Pixels(Constraints.h(bits))
                    } else {
                        Dimension.C
                    }
                    val height = if (Constraints.c(bits)) {
                        Pixels(Constraints.g(bits))
                    } else {
                        Dimension.C
                    }
                    Size(width, height)
                }
                result?.let { delegate.emit(result) }
            }
            2 -> {
                val result = value as DataStoreState
                // Only Data forwards a value. ReadException rethrows its stored error, and the other known
                // states fail as contract errors.
                when (result) {
                    is Data -> {
                        delegate.emit(result.b)
                    }
                    is ReadException -> throw result.b
                    is Final, is UnInitialized, is UnknownState -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                val files = value as List<FileInfo>
                // associateBy keeps the last FileInfo when two share a path, so duplicates
                // collapse into a single map entry.
                val value = files.associateBy { it.path }
                delegate.emit(value)
            }
            else -> {
                val preferences = value as Preferences
                // Every missing key falls back to a default, so a fresh or partly written store
                // still yields a complete settings object.
                val maxParallel = preferences[SettingsKeys.MAX_PARALLEL] ?: 2
                val directory = preferences[SettingsKeys.DOWNLOAD_DIRECTORY]
                    ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                val gridView = preferences[SettingsKeys.GRID_VIEW] ?: false
                // A stored name that matches no SortOrder constant makes valueOf throw, and that
                // case falls back to NAME just like a missing key.
                val order = preferences[SettingsKeys.SORT_ORDER]?.let {
                    try {
                        SortOrder.valueOf(it)
                    } catch (e: Throwable) {
                        SortOrder.NAME
                    }
                } ?: SortOrder.NAME
                val showHidden = preferences[SettingsKeys.SHOW_HIDDEN] ?: false
                val watchEnabled = preferences[SettingsKeys.WATCH_ENABLED] ?: true
                val wifiOnly = preferences[SettingsKeys.WIFI_ONLY] ?: false
                // Same fallback rule as the sort order, with DARK as the default theme.
                val theme = preferences[SettingsKeys.THEME]?.let {
                    try {
                        ThemeMode.valueOf(it)
                    } catch (e: Throwable) {
                        ThemeMode.DARK
                    }
                } ?: ThemeMode.DARK
                val accentColor = preferences[SettingsKeys.ACCENT_COLOR]
                    ?: SettingsDefaults.choices()[0].second
                val newSettings = FileResult(maxParallel, directory, gridView, order, showHidden, watchEnabled, wifiOnly, theme, accentColor,
                    preferences[SettingsKeys.LAST_SCAN_TIME] ?: 0L, preferences[SettingsKeys.SEEN_KEYS] ?: emptySet())
                delegate.emit(newSettings)
            }
        }
    }
}
