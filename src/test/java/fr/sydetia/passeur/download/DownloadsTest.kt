/*
 * Runs the download queue end to end under Robolectric. Each test puts canned replies on a local
 * HTTPS MockWebServer and queues rows through DownloadController or the DAO. It then plays
 * Android's part by handing the intent the app sent to a DownloadService controller, because
 * Robolectric only records started-service intents and never delivers them. Progress is read back
 * from the DAO's observeAll flow, which waitFor and settle block on. Files are checked in the
 * download directory taken from the settings. The init block makes the app's client trust the
 * server's own certificate, so every exchange stays local.
 */
package fr.sydetia.passeur.download

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import fr.sydetia.passeur.MainActivity
import fr.sydetia.passeur.PasseurApp
import fr.sydetia.passeur.AppStart
import fr.sydetia.passeur.await
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowEnvironment
import unnamed.DownloadController
import unnamed.DownloadEntry
import unnamed.LazyValue

/** Downloads over https from a local server: the app queues, the service runs as Android starts it, the notification's actions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloadsTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own app.
     */
    private val app = AppStart.start()
    @get:Rule val compose = createEmptyComposeRule()
    private val dao = app.db.downloadDao
    private val server = MockWebServer()
    /**
     * create runs only on the first start, and stop destroys the service only if starts shows it
     * was created.
     */
    private val service = Robolectric.buildService(DownloadService::class.java)
    /**
     * Counts the start calls and doubles as the startId, so each startCommand gets a distinct id:
     * 1, 2, and so on.
     */
    private var starts = 0
    /**
     * Takes the first value of the settings flow and creates the folder, so tests can place
     * fragments in it before any download runs.
     */
    private val dir = File(runBlocking { app.settings.values.first().directory }).apply { mkdirs() }

    init {
        // The certificate carries the server's host name as a subject alternative name, so the
        // client's hostname check passes.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(server.hostName).build()
        // The second argument false means the server does not tunnel through a proxy.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        // The client trusts only the certificate made above.
        val client = OkHttpClient.Builder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager).build()
        // Swaps the app's lazily built client by reflection; the field name must match the one in
        // the app.
        ReflectionHelpers.setField(app, "httpClientLazy", LazyValue { client })
    }

    @After
    fun stop() {
        if (starts > 0) service.destroy()
        server.shutdown()
    }

    /** Starts the service with the next intent the app sent it, as Android does. */
    private fun start() {
        // Polls up to 500 times, 10 ms apart (about 5 s). null.also sleeps and yields null, so
        // firstNotNullOf keeps going; if no intent ever arrives it throws NoSuchElementException.
        val intent = (1..500).firstNotNullOf { shadowOf(app).nextStartedService ?: null.also { Thread.sleep(10) } }
        // Post-increment: the first call sees 0 and creates the service, after which starts is 1
        // and is passed as the startId.
        if (starts++ == 0) service.create()
        service.withIntent(intent).startCommand(0, starts)
    }

    /**
     * Suspends until an emitted row list satisfies done and returns that list; after 20 s it fails
     * with a timeout.
     */
    private fun waitFor(done: (List<DownloadEntry>) -> Boolean) = runBlocking { withTimeout(20_000) { dao.observeAll().first(done) } }

    /**
     * Settled means no row is QUEUED or DOWNLOADING; an empty table counts as settled too.
     */
    private fun settle() = waitFor { rows -> rows.none { it.status == "QUEUED" || it.status == "DOWNLOADING" } }

    /**
     * Returns whatever enqueueDownload returns; the tests treat null as accepted.
     */
    private fun enqueue(path: String) = runBlocking { DownloadController.enqueueDownload(app, server.url(path).toString()) }

    /** A paused download with [done] in its fragment and the ETag the server gave, queued again by the app. */
    private fun resume(name: String, done: String) {
        File(dir, "$name.passeurpart").writeText(done)
        // The row is PAUSED and stores the ETag "v1", which the resume must send back as If-Range.
        val entry = DownloadEntry(0, server.url("/$name").toString(), name, dir.path, 9, 3, "PAUSED", null, "\"v1\"", System.currentTimeMillis(), null)
        // insertEntry returns the new id, which queueDownload takes; start then delivers the
        // resulting intent.
        runBlocking { DownloadController.queueDownload(app, dao.insertEntry(entry)) }
        start()
        settle()
    }

    @Test
    fun queuedUrlIsSavedUnderItsNameAndAnnounced() {
        // Replies are served in request order. The first has no Content-Disposition, so its name
        // comes from the URL path with %20 decoded; the second names the file in its header.
        server.enqueue(MockResponse().setBody("bonjour"))
        server.enqueue(MockResponse().setBody("salut").setHeader("Content-Disposition", "attachment; filename=\"note.txt\""))
        for (path in listOf("/docs/rapport%20final.txt", "/get")) {
            // null means the URL was accepted.
            assertNull(enqueue(path))
            start()
            // Each download settles before the next is queued, so each reply meets the request it
            // was meant for.
            settle()
        }
        assertEquals("bonjour", File(dir, "rapport final.txt").readText())
        assertEquals("salut", File(dir, "note.txt").readText())
        // observeAll lists the newer row first: 5 bytes for "salut", then 7 for "bonjour".
        assertEquals(listOf("DONE" to 5L, "DONE" to 7L), settle().map { it.status to it.size })
        // The notice follows the DONE row: wait for it.
        val notices = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        // Reads each notification's main text, which should be the saved file name.
        val texts = { notices().map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } }
        // Polls every 20 ms for up to 10 s, then asserts once more so a timeout fails on the same
        // check.
        val end = System.currentTimeMillis() + 10_000
        while (!texts().containsAll(listOf("rapport final.txt", "note.txt")) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(texts().containsAll(listOf("rapport final.txt", "note.txt")))
    }

    @Test
    fun partialFileResumesWithRangeAndRestartsOn200() {
        // A 206 carrying only "jour"; appended to the fragment "bon" it gives "bonjour".
        server.enqueue(MockResponse().setResponseCode(206).setBody("jour"))
        // A plain 200 for b.txt ignores the range, so the fragment "xyz" must be dropped and the
        // file rebuilt as "salut".
        server.enqueue(MockResponse().setBody("salut"))
        resume("a.txt", "bon")
        resume("b.txt", "xyz")
        // takeRequest returns the first recorded request, the one for a.txt.
        val request = server.takeRequest()
        // The resume asks from byte 3, the length of "bon", and sends the stored ETag as If-Range.
        assertEquals("bytes=3-" to "\"v1\"", request.getHeader("Range") to request.getHeader("If-Range"))
        assertEquals("bonjour", File(dir, "a.txt").readText())
        assertEquals("salut", File(dir, "b.txt").readText())
        // Newest first again: b.txt at 5 bytes, then a.txt at 7.
        assertEquals(listOf(5L, 7L), settle().map { it.size })
    }

    @Test
    fun refusedRangeAndHttpErrorFailWithTheirMessage() {
        // The 416 answers the resume of a.bin; the 404 answers /absent.bin, which is queued only
        // after a.bin has settled.
        server.enqueue(MockResponse().setResponseCode(416))
        server.enqueue(MockResponse().setResponseCode(404))
        resume("a.bin", "abc")
        enqueue("/absent.bin")
        // A single start suffices here, because resume already delivered and settled its own
        // intent.
        start()
        val messages = settle().map { it.status to it.errorMessage }
        // Newest row first: the 404 download, then the refused resume with its own message.
        assertEquals(listOf("FAILED" to "Erreur HTTP 404", "FAILED" to "Reprise refusée par le serveur, fragment supprimé"), messages)
        // A refused range deletes the fragment as well as failing the row.
        assertFalse(File(dir, "a.bin.passeurpart").exists())
    }

    @Test
    fun httpAndHostlessUrlsAreRefused() = runBlocking {
        // Both URLs are refused with non-null values (the first is plain http, the second has no
        // host), and no row reaches the table.
        assertEquals(2131558729, DownloadController.enqueueDownload(app, "http://example.org/f.zip"))
        assertEquals(2131558580, DownloadController.enqueueDownload(app, "https:///f.zip"))
        assertEquals(emptyList<DownloadEntry>(), dao.observeAll().first())
    }

    @Test
    fun pauseAllThenResumeAllFromTheNotification() {
        // 512 KiB of a repeating byte pattern, so a wrong offset or a misplaced chunk shows in the
        // byte comparison.
        val body = ByteArray(512 * 1024) { it.toByte() }
        // 64 KiB every 500 ms gives 8 chunks, about 4 s, leaving time to pause midway; the second,
        // unthrottled reply serves the resumed download.
        server.enqueue(MockResponse().setBody(Buffer().write(body)).throttleBody(64 * 1024, 500, TimeUnit.MILLISECONDS))
        server.enqueue(MockResponse().setBody(Buffer().write(body)))
        enqueue("/gros.bin")
        start()
        // The foreground notification's two actions, in order, are taken as pause-all and
        // resume-all and kept for later.
        val (pauseAll, resumeAll) = shadowOf(service.get()).lastForegroundNotification.actions.map { it.actionIntent }
        waitFor { it.single().status == "DOWNLOADING" }
        pauseAll.send()
        // Runs what the sent broadcast posted on the main looper, after which start finds the
        // intent sent to the service.
        shadowOf(Looper.getMainLooper()).idle()
        start()
        assertEquals("PAUSED", settle().single().status)
        // The cancelled job ends at its next read.
        Thread.sleep(1000)
        resumeAll.send()
        shadowOf(Looper.getMainLooper()).idle()
        start()
        assertEquals("DONE", settle().single().status)
        // The second reply is a full 200, so the whole file comes from it; exactly two requests
        // means no extra retry.
        assertArrayEquals(body, File(dir, "gros.bin").readBytes())
        assertEquals(2, server.requestCount)
    }

    @Test
    fun rowPausedThenResumedAtOnceRunsToTheEnd() {
        // A slow link: the paused job stays blocked in its read (2.5 s) after the resumed one has started (within 1 s).
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(8 * 1024))).throttleBody(1024, 2500, TimeUnit.MILLISECONDS))
        // The resumed job gets a 206 with 10 KiB in 1 KiB chunks every 500 ms, about 5 s.
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(ByteArray(10 * 1024))).throttleBody(1024, 500, TimeUnit.MILLISECONDS))
        enqueue("/lent.bin")
        start()
        // Keeps the id of the single row once it is DOWNLOADING.
        val id = waitFor { it.single().status == "DOWNLOADING" }.single().id
        // Lets the first job enter its throttled read before the pause.
        Thread.sleep(300)
        // Pause and re-queue back to back, each followed by start to deliver its intent.
        runBlocking { DownloadController.pauseDownload(app, id) }
        start()
        runBlocking { DownloadController.queueDownload(app, id) }
        start()
        // Android destroys a service that stops itself: it must not stop before the download is done.
        val end = System.currentTimeMillis() + 20_000
        // The status is read once the service has stopped itself, or after 20 s at most.
        while (!shadowOf(service.get()).isStoppedBySelf && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("DONE", runBlocking { dao.getEntry(id) }!!.status)
    }

    @Test
    fun settingsSliderSetsHowManyDownloadsRunAtOnce() {
        ShadowEnvironment.addExternalDir("stockage")
        // The route extra asks MainActivity for its settings screen.
        ActivityScenario.launch<MainActivity>(Intent().putExtra("route", "settings").setClass(app, MainActivity::class.java))
        // Finds the slider as the node that supports SetProgress.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        compose.await { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        // Sets the slider to 3 through its semantics action, without touch input.
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        // The write starts on the main thread, in the screen's scope.
        compose.waitUntil(10_000) { runBlocking { app.settings.values.first() }.maxParallel == 3 }
        // A Buffer is drained when served, so each reply gets its own clone.
        val body = Buffer().write(ByteArray(512 * 1024))
        for (name in listOf("a", "b", "c", "d")) {
            // Throttling keeps each 512 KiB download running for about 4 s, so none finishes
            // before the count is taken.
            server.enqueue(MockResponse().setBody(body.clone()).throttleBody(64 * 1024, 500, TimeUnit.MILLISECONDS))
            enqueue("/$name.bin")
        }
        start()
        // Three rows running and only three requests made: the fourth waits QUEUED under
        // maxParallel 3.
        waitFor { rows -> rows.count { it.status == "DOWNLOADING" } == 3 }
        assertEquals(3, server.requestCount)
    }

    @Test
    fun cancelRemovesTheFragmentAndTheRow() {
        File(dir, "c.bin.passeurpart").writeText("abc")
        // A paused row with a fragment on disk, never handed to the service.
        val entry = DownloadEntry(0, server.url("/c.bin").toString(), "c.bin", dir.path, 9, 3, "PAUSED", null, null, 0, null)
        val id = runBlocking { dao.insertEntry(entry) }
        runBlocking { DownloadController.cancelDownload(app, id) }
        // cancelDownload sends the service ACTION_CANCEL, yet the fragment and the row are already
        // gone without any start call.
        assertEquals(DownloadService.ACTION_CANCEL, shadowOf(app).nextStartedService.action)
        assertFalse(File(dir, "c.bin.passeurpart").exists())
        assertNull(runBlocking { dao.getEntry(id) })
    }
}
