package fr.sydetia.passeur

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

/** The explorer tests' folder (zeta/profond/photo_vacances.png, a.txt, b.png, c.apk, .cache) and their steps on MainActivity. */
abstract class ExplorerTestBase {
    protected val app = AppStart.start()
    /**
     * Its effects run on the main thread, as on a device. Unconfined (the default), the settings' collector would go on
     * in the IO thread where a menu's choice is saved, and touch the menu's window as it closes.
     */
    @OptIn(ExperimentalTestApi::class) @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    @get:Rule val dir = TemporaryFolder()
    protected lateinit var root: File
    protected lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // lifecycle keeps its view model factory, with the first test's application, in a static field.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // A shared storage volume, where isExternalStorageManager looks (all-files access is granted by default here).
        ShadowEnvironment.addExternalDir("stockage")
        root = dir.newFolder("dossier")
        File(root, "zeta/profond").mkdirs()
        File(root, "zeta/profond/photo_vacances.png").writeBytes(ByteArray(5))
        for ((name, size) in listOf("a.txt" to 30, "b.png" to 10, "c.apk" to 20, ".cache" to 1)) File(root, name).writeBytes(ByteArray(size))
    }

    /** The folder opened as another app's VIEW intent opens it: the activity its manifest filter finds, on the "files" route. */
    protected fun openExplorer(folder: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(folder), "resource/folder")
        val found = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        ActivityScenario.launch<MainActivity>(intent.setClassName(found.packageName, found.name)).onActivity { activity = it }
    }

    protected fun waitUntil(done: () -> Boolean) = compose.await(done)

    protected fun shown(text: String) = compose.shown(text)

    protected fun menu(menu: String, item: String) {
        compose.onNodeWithContentDescription(menu).performClick()
        compose.onNodeWithText(item).performClick()
    }
}
