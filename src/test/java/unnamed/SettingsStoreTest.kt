/*
 * Checks what SettingsStore's values flow yields from the preferences DataStore. An empty store
 * gives the full set of defaults, and stored theme or sort names that match no constant fall back
 * to a default. store is wired by hand the way the app wires it, so reads go through
 * MappedSettings over the raw preference data.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** As PasseurApp.onCreate wires it. */
    private val store = SettingsStore().apply {
        app = context
        // values maps the raw preferences flow through MappedSettings.
        values = MappedSettings(DataStores.of(context).store.data, this, 5)
    }

    @Test
    fun defaultsOnAnEmptyStore() = runBlocking {
        // The default directory is the public Downloads path, and the default accent is the second
        // value of the first choice.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        val accent = SettingsDefaults.choices()[0].second
        assertEquals(
            FileResult(2, downloads, false, SortOrder.NAME, false, true, false, ThemeMode.DARK, accent, 0L, emptySet()),
            store.values.first(),
        )
    }

    @Test
    fun unknownThemeOrSortNameFallsBack() = runBlocking {
        // Writes names that match no ThemeMode or SortOrder constant.
        DataStores.of(context).store.edit { it[SettingsKeys.THEME] = "SEPIA"; it[SettingsKeys.SORT_ORDER] = "COLOR" }
        val settings = store.values.first()
        assertEquals(ThemeMode.DARK, settings.theme)
        assertEquals(SortOrder.NAME, settings.sortOrder)
    }
}
