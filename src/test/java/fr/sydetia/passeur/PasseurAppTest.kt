/*
 * Starts the app and checks what the start leaves behind: an open writable database, exactly three
 * notification channels and one unique work named watch_downloads. Calling onCreate a second time
 * must keep the same work id, so a repeated start does not replace the watcher. The work repeats
 * every 900 000 ms, which is 15 minutes, with a flex of the same length.
 */
package fr.sydetia.passeur

import android.app.NotificationManager
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasseurAppTest {
    @Test
    fun startOpensTheDatabaseMakesTheChannelsAndKeepsOneWatcher() {
        val app = AppStart.start()
        assertTrue(app.db.openHelper.writableDatabase.isOpen)
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(setOf("downloads", "updates", "installs"), channels.toSet())
        val watcher = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("watch_downloads").get().single() }
        val first = watcher()
        app.onCreate()
        assertEquals(first.id, watcher().id)
        assertEquals(900_000L to 900_000L, first.periodicityInfo!!.run { repeatIntervalMillis to flexIntervalMillis })
    }
}
