package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The preferences of a store; a file that cannot be read reads as empty. */
class DataStream(data: Flow<Preferences>) :
    Flow<Preferences> by data.catch({ if (it is IOException) emit(emptyPreferences()) else throw it })
