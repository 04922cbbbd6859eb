/*
 * Tests BundleExtractor.extractBundle on zip archives built in memory: which APK becomes the base,
 * which become splits, where OBB files go, and the SHA-256 over the archive. zip fills each entry
 * with its given number of counting bytes, except manifest.json, which gets MANIFEST. The number
 * prefix on extracted APKs counts the APKs kept, in archive order, so a skipped entry takes no
 * number.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Unpacking an app bundle, as ApkImportViewModel.parseApk calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleExtractorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Gives ResourceStrings the test context before extractBundle runs.
        ResourceStrings.appContext = context
    }

    private fun zip(vararg entries: Pair<String, Int>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { out ->
            for ((name, size) in entries) {
                out.putNextEntry(ZipEntry(name))
                // Bytes 0, 1, 2 and so on, so contents can be compared; toByte wraps past 127.
                out.write(if (name == "manifest.json") MANIFEST.toByteArray() else ByteArray(size) { it.toByte() })
            }
        }
        return bytes.toByteArray()
    }

    private fun extract(archive: ByteArray) = BundleExtractor.extractBundle(context, ByteArrayInputStream(archive))

    /**
     * Lists typed List<*> are cast to File to read their names.
     */
    private fun names(files: List<*>) = files.map { (it as File).name }

    @Test
    fun bundleWithManifestGivesBaseSplitsObbAndHash() {
        // main.apk (20 bytes) is not the largest, so a correct base must come from the manifest
        // rather than from size.
        val archive = zip("config.fr.apk" to 10, "main.apk" to 20, "feature_camera.apk" to 30,
            "Android/obb/com.ex/main.1.com.ex.obb" to 5, "manifest.json" to 0)
        val bundle = extract(archive)
        // The manifest's id "base" picks main.apk; prefix 1 is its place among the APKs.
        assertEquals("1_main.apk", bundle.baseApk.name)
        assertArrayEquals(ByteArray(20) { it.toByte() }, bundle.baseApk.readBytes())
        assertEquals(listOf("0_config.fr.apk", "2_feature_camera.apk"), names(bundle.splitApks))
        // The OBB keeps only its last path segment, prefixed obb0_.
        assertEquals(listOf("obb0_main.1.com.ex.obb"), names(bundle.obbFiles))
        // Lowercase hex of the digest over the whole archive.
        val sha = MessageDigest.getInstance("SHA-256").digest(archive).joinToString("") { "%02x".format(it) }
        assertEquals(sha, bundle.sha256)
    }

    @Test
    fun withoutManifestTheNameRulesChooseTheBase() {
        // base-master.apk wins over the larger big.apk.
        assertEquals("1_base-master.apk",
            extract(zip("big.apk" to 40, "base-master.apk" to 10)).baseApk.name)
        // No conventional name: the largest APK that does not look like a split.
        assertEquals("1_app.apk",
            extract(zip("split_config.arm64.apk" to 50, "app.apk" to 20, "small.apk" to 10)).baseApk.name)
    }

    @Test
    fun archiveWithoutApkFailsAndLeavesNoFolder() {
        // runCatching keeps the thrown exception so its message can be checked.
        val error = runCatching { extract(zip("readme.txt" to 3, "main.obb" to 3)) }.exceptionOrNull()
        assertEquals("Aucun APK dans l'archive", error?.message)
        // The bundle folder must exist (listFiles()!!) and be empty.
        assertEquals(0, File(context.cacheDir, "bundle").listFiles()!!.size)
    }

    @Test
    fun entryClimbingOutOfTheFolderIsSkipped() {
        // "../evil.apk" would resolve outside the target folder.
        val bundle = extract(zip("../evil.apk" to 30, "base.apk" to 10))
        assertEquals("0_base.apk", bundle.baseApk.name)
        assertTrue(bundle.splitApks.isEmpty())
        // Only base.apk was written to the folder.
        assertEquals(listOf("0_base.apk"), bundle.baseApk.parentFile!!.list()!!.toList())
    }

    private companion object {
        /**
         * Lists three APKs; id "base" marks main.apk as the base.
         */
        const val MANIFEST = """{"package_name":"com.ex","split_apks":[{"file":"config.fr.apk","id":"config.fr"},""" +
            """{"file":"main.apk","id":"base"},{"file":"feature_camera.apk","id":"feature_camera"}]}"""
    }
}
