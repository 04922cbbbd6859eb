package fr.sydetia.passeur

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(PasseurTestRunner::class)
class PasseurAppTest {
    private val app = ApplicationProvider.getApplicationContext<PasseurApp>()

    @Test
    fun startOpensTheDatabaseAndCreatesTheChannelsAndTheWatcher() {
        app.db.openHelper.writableDatabase
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(setOf("downloads", "updates", "installs"), channels.toSet())
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("watch_downloads").get()
        assertEquals(1, work.size)
    }
}
