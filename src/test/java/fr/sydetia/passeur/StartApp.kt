package fr.sydetia.passeur

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import fr.sydetia.passeur.apk.ApkInstallActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment

/**
 * The README's start command (tools/start.sh), not a test (surefire's default names leave it out): starts the app
 * with the intent of the passeur.* properties as Android does, prints the texts on screen and saves a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    private fun prop(name: String) = System.getProperty("passeur.$name")?.takeIf { it.isNotEmpty() }

    /** ApkInstallActivity on a VIEW of passeur.file, else MainActivity with passeur.action, data, type, text and route. */
    private fun intent(app: PasseurApp): Intent = prop("file")?.let { Intent(Intent.ACTION_VIEW, Uri.fromFile(File(it)), app, ApkInstallActivity::class.java) }
        ?: Intent(prop("action") ?: Intent.ACTION_MAIN).setClass(app, MainActivity::class.java).apply {
            setDataAndType(prop("data")?.let(Uri::parse), prop("type"))
            prop("text")?.let { putExtra(Intent.EXTRA_TEXT, it) }
            prop("route")?.let { putExtra("route", it) }
        }

    private val texts = SemanticsMatcher("texte") { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.EditableText) }

    /** The texts on screen in tree order, once they have not changed for a second (at most 15 s). */
    private fun settledTexts(): List<String> {
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        val end = since + 15_000
        while (System.currentTimeMillis() < end) {
            compose.waitForIdle()
            val now = compose.onAllNodes(texts, useUnmergedTree = true).fetchSemanticsNodes().map { node ->
                (listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)) + node.config.getOrNull(SemanticsProperties.Text).orEmpty()).joinToString(" ")
            }.filter { it.isNotBlank() }
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since > 1_000) break
            Thread.sleep(50)
        }
        return last
    }

    @Test
    fun start() {
        // The shared-storage volume that every device has.
        ShadowEnvironment.addExternalDir("stockage")
        val scenario = ActivityScenario.launch<Activity>(intent(AppStart.start()))
        settledTexts().forEach(::println)
        val out = File(prop("out") ?: "passeur.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("capture : ${out.absolutePath}")
    }
}
