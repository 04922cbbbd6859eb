package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile

/** The app's Preferences DataStore (file "settings"): one per application, as DataStore requires. */
class DataStores private constructor(@JvmField val store: DataStoreHandle) {
    companion object {
        private val opened = HashMap<Context, DataStores>()

        @JvmStatic
        @Synchronized
        fun of(context: Context): DataStores {
            val app = context.applicationContext ?: context
            return opened.getOrPut(app) {
                DataStores(DataStoreHandle(PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("settings") }))
            }
        }
    }
}
