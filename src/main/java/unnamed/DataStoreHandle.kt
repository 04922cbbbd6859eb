package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** A Preferences DataStore whose data is read as a [DataStream]. */
class DataStoreHandle(store: DataStore<Preferences>) : DataStore<Preferences> by store {
    override val data = DataStream(store.data)
}
