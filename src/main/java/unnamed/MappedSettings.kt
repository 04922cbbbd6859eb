package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The settings read from a store's preferences (SettingsMapper mode 4); [kind] is unused. */
class MappedSettings(private val preferences: Flow<*>, private val store: SettingsStore, kind: Int) : Flow<FileResult> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<FileResult>) =
        preferences.collect(SettingsMapper(collector as FlowCollector<Any?>, store))
}
