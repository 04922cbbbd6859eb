/*
 * Runs ApkInstallActivity on real APK and bundle files opened through the FileProvider, and plays
 * the system installer's part. RecordingSession, a Robolectric shadow of PackageInstaller.Session,
 * adds each name given to openWrite to written. It also keeps the IntentSender given to commit in
 * committed without answering, and installAndAnswer then sends a status intent through that
 * sender. setUp clears both fields, resets lifecycle's view model factory and registers version
 * 1.0 (3) of PKG, so an APK of version 2.0 (5) reads as an update. Outcomes are checked on screen,
 * in install_history, on external storage and in posted notifications.
 */
package fr.sydetia.passeur.apk

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import fr.sydetia.passeur.MainActivity
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.AppStart
import fr.sydetia.passeur.await
import fr.sydetia.passeur.shown
import java.io.File
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPackageInstaller
import org.robolectric.util.ReflectionHelpers

/** ApkInstallActivity opened on an APK or a bundle: details, install session, the installer's status, outcome. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ApkInstallActivityTest.RecordingSession::class])
class ApkInstallActivityTest {
    /** The session shadow, keeping the names written and the status receiver (the test answers, not the shadow's commit). */
    @Implements(PackageInstaller.Session::class)
    class RecordingSession : ShadowPackageInstaller.ShadowSession() {
        @Implementation
        override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream {
            // The name is recorded before delegating, so the shadow still receives the written
            // bytes.
            written += name
            return super.openWrite(name, offsetBytes, lengthBytes)
        }

        @Implementation
        override fun commit(statusReceiver: IntentSender) {
            // Only the receiver is kept and no status is sent, so each test chooses the
            // installer's answer.
            committed = statusReceiver
        }
    }

    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val dir = TemporaryFolder()
    private val app = AppStart.start()

    @Before
    fun setUp() {
        // written and committed are companion fields shared by all tests. Without this reset, a
        // previous test's commit would satisfy waitUntil at once.
        written.clear()
        committed = null
        // lifecycle keeps its view model factory, with the first test's application, in a static field.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // Version 1.0 (3) is installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PKG
            versionName = "1.0"
            // The installed version code 3 is lower than the APK's 5.
            longVersionCode = 3
            applicationInfo = ApplicationInfo().apply { packageName = PKG }
        })
    }

    /** Version 2.0 (5) of the installed app, made by Debian's aapt. */
    private fun apk(): File {
        // The manifest declares PKG at versionCode 5, name 2.0, the CAMERA permission and the
        // label Exemple.
        val manifest = File(dir.root, "AndroidManifest.xml").apply {
            writeText("""<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$PKG"
                android:versionCode="5" android:versionName="2.0"><uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34"/>
                <uses-permission android:name="android.permission.CAMERA"/>
                <application android:label="Exemple"/></manifest>""")
        }
        val out = File(dir.root, "app.apk")
        // aapt links the manifest against the framework-res.apk at that host path, so the test
        // needs both the tool and that file installed.
        val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path, "-I",
            "/usr/share/android-framework-res/framework-res.apk", "-F", out.path).redirectErrorStream(true).start()
        // The tool's output is the assertion message, so a failed build shows why. An exit code of
        // 0 is required.
        assertEquals(aapt.inputStream.bufferedReader().readText(), 0, aapt.waitFor())
        return out
    }

    /** Opens [file] as the explorer and the update notice do, at its FileProvider address, and waits for [shown] on screen. */
    private fun open(file: File, shown: String) {
        // The authority must match the app's provider, so the activity receives a content URI
        // rather than a file path.
        val uri = FileProvider.getUriForFile(app, "fr.sydetia.passeur.fileprovider", file)
        ActivityScenario.launch<ApkInstallActivity>(Intent(Intent.ACTION_VIEW, uri, app, ApkInstallActivity::class.java))
        waitFor(shown)
    }

    private fun waitUntil(done: () -> Boolean) = compose.await(done)

    private fun waitFor(text: String) = compose.await { compose.shown(text) }

    /** Installs the APK on screen and sends the installer's status as the system would. */
    private fun installAndAnswer(status: Int, extras: Intent.() -> Unit = {}) {
        compose.onNodeWithText("Installer").performClick()
        // commit is reached asynchronously after the click, so the test waits for the receiver
        // before answering.
        waitUntil { committed != null }
        committed!!.sendIntent(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, status).apply(extras), null, null)
        // Idling the main looper delivers the status broadcast before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateShowsItsDetailsThenInstallsAndIsRecorded() {
        open(apk(), "Mise à jour")
        // The screen shows the label, the package, the new version with its code, the installed
        // version and the requested permission.
        for (text in listOf("Exemple", PKG, "2.0 (5)", "1.0 (3)", "android.permission.CAMERA")) compose.onNodeWithText(text, substring = true).assertExists()
        installAndAnswer(PackageInstaller.STATUS_SUCCESS)
        // A single APK is written to the session as base.apk.
        assertEquals(listOf("base.apk"), written)
        waitFor("Installation réussie")
        // Queries install_history with plain SQL, so the check reads the stored columns as they
        // are.
        val rows = app.db.openHelper.readableDatabase.query("SELECT packageName, label, versionName, versionCode, kind, installed FROM install_history").use { c ->
            generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getString(4), c.getInt(5) == 1) else null }.toList()
        }
        // Exactly one row: kind UPDATE, since a lower version was installed, and installed true
        // after the success status.
        assertEquals(listOf(listOf(PKG, "Exemple", "2.0", 5L, "UPDATE", true)), rows)
    }

    @Test
    fun bundleWritesItsSplitsAndCopiesItsObb() {
        val bundle = File(dir.root, "app.apks")
        ZipOutputStream(bundle.outputStream()).use { zip ->
            for ((name, bytes) in listOf("base.apk" to apk().readBytes(), "split_config.fr.apk" to ByteArray(10), "main.5.$PKG.obb" to ByteArray(3))) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
            }
        }
        // The summary counts one split and one OBB.
        open(bundle, "1 APK divisé(s), 1 OBB")
        compose.onNodeWithText("Installer").performClick()
        waitUntil { committed != null }
        // The split is written as split_1.apk, not under its name in the bundle, and base.apk is
        // written first.
        assertEquals(listOf("base.apk", "split_1.apk"), written)
        // The OBB is copied under its own name to Android/obb/PKG on external storage.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Android/obb/$PKG/main.5.$PKG.obb").isFile)
    }

    @Test
    fun abortedShowsNoInstallerMessage() {
        open(apk(), "Installer")
        // The aborted status carries an installer message, and only "Installation annulée" is
        // expected, without that message.
        installAndAnswer(PackageInstaller.STATUS_FAILURE_ABORTED) { putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "refus interne") }
        waitFor("Installation annulée")
        compose.onNodeWithText("refus interne", substring = true).assertDoesNotExist()
    }

    @Test
    fun pendingUserActionStartsTheConfirmation() {
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        open(apk(), "Installer")
        installAndAnswer(PackageInstaller.STATUS_PENDING_USER_ACTION) { putExtra(Intent.EXTRA_INTENT, confirm) }
        // Drains the queue of started activities and collects their actions.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), confirm.action in started)
        // When the confirmation cannot be opened, a notice on "installs" opens the app.
        shadowOf(app).checkActivities(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        committed!!.sendIntent(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The notice is looked up by the id 40000.
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(40000)
        val shown = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { notice.extras.getCharSequence(it).toString() }
        assertEquals(listOf("Installation de Exemple", "Confirmation requise : touchez pour continuer"), shown)
        // Tapping the notice opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun fileThatIsNoApkShowsTheError() {
        // A text file named .apk must be reported as unreadable.
        open(File(dir.root, "faux.apk").apply { writeText("pas un APK") }, "APK illisible")
    }

    private companion object {
        const val PKG = "com.ex.app"
        /**
         * The shadow instances are created by Robolectric, not by the test, so they reach the test
         * through these static fields.
         */
        val written = mutableListOf<String>()
        var committed: IntentSender? = null
    }
}
