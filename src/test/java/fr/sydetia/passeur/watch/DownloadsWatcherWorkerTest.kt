/*
 * Checks that DownloadsWatcherWorker announces a newer version of an installed app when its APK
 * sits in the public Downloads folder. setUp installs org.example.notes at version code 3 ("1.3")
 * and grants the storage and notification permissions. apk builds a real APK with the aapt tool on
 * the host, and run enqueues the worker and pumps the main looper until WorkManager reports it
 * finished. Each test then counts the notifications on the shadowed NotificationManager.
 */
package fr.sydetia.passeur.watch

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import fr.sydetia.passeur.AppStart
import fr.sydetia.passeur.PasseurApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import unnamed.WorkRequestBuilder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloadsWatcherWorkerTest {
    /**
     * Set in setUp, so each test gets a freshly started app.
     */
    private lateinit var app: PasseurApp
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        app = AppStart.start()
        ShadowEnvironment.addExternalDir("sdcard")
        // Grants both permissions up front, so neither storage access nor posting is refused
        // during the tests.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS)
        // The installed version that APKs are compared against: code 3, name "1.3".
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.notes"; longVersionCode = 3L; versionName = "1.3" })
    }

    /** An APK made by aapt in the download folder. */
    private fun apk(pkg: String, code: Long, name: String): File {
        // The Downloads folder under the external directory added in setUp, created if it is
        // missing.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // The manifest is written to the cache and overwritten on each call.
        val manifest = File(app.cacheDir, "AndroidManifest.xml")
        manifest.writeText(
            """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$pkg"
               android:versionCode="$code" android:versionName="$name"><application android:label="Notes" /></manifest>""",
        )
        // Named package-versionName.apk; the install intent must point at this file.
        val out = File(dir, "$pkg-$name.apk")
        // -M gives the manifest, -I the framework resources to link against, -F the output, and -f
        // overwrites; aapt and that framework path must exist on the host.
        val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path, "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.path)
        // inheritIO routes aapt's output to the test log; exit code 0 means the APK was written.
        assertEquals(0, aapt.inheritIO().start().waitFor())
        return out
    }

    /** The one-shot watcher MainActivity enqueues, run by WorkManager's test tooling. */
    private fun run() {
        val workManager = WorkManager.getInstance(app)
        val request = WorkRequestBuilder(DownloadsWatcherWorker::class.java, 0).build()
        // result.get() blocks until WorkManager has accepted the request.
        workManager.enqueue(request).result.get()
        val state = { workManager.getWorkInfoById(request.id).get()!!.state }
        val deadline = System.currentTimeMillis() + 30_000
        // Advances the main looper 20 ms at a time for up to 30 s, since Robolectric runs
        // main-thread work only when the looper is idled.
        while (!state().isFinished && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Requires success, not just any finished state.
        assertEquals(WorkInfo.State.SUCCEEDED, state())
    }

    @Test
    fun anUpdateIsAnnouncedOnceWithTheInstallIntent() {
        val file = apk("org.example.notes", 4L, "1.4")
        run()
        // Exactly one notice, titled with the label from the APK's manifest and showing the old
        // and new version names.
        val notice = notifications.single()
        assertEquals("Mise à jour de Notes", notice.extras.getString("android.title"))
        assertEquals("1.3 → 1.4", notice.extras.getString("android.text"))
        // savedIntent is the Intent wrapped in the PendingIntent.
        val intent = shadowOf(notice.contentIntent).savedIntent
        assertEquals("fr.sydetia.passeur.apk.ApkInstallActivity", intent.component!!.className)
        assertEquals(file.name, intent.data!!.lastPathSegment)
        // After the notices are cleared, a second run with the same APK must post nothing.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        run()
        assertEquals(0, notifications.size)
    }

    @Test
    fun theSameVersionIsNotAnnounced() {
        // The same code 3 as the installed package.
        apk("org.example.notes", 3L, "1.3")
        run()
        assertEquals(0, notifications.size)
    }

    @Test
    fun nothingIsAnnouncedWhenTheWatcherIsOff() {
        apk("org.example.notes", 4L, "1.4")
        // With watchEnabled off, the worker must still succeed but post nothing.
        runBlocking { app.settings.update { it.copy(watchEnabled = false) } }
        run()
        assertEquals(0, notifications.size)
    }
}
