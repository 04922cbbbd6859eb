package unnamed

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The adapters read the decompiled calls' masks by the real parameter lists (masks as FileBrowserKt and the settings pass them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeAdaptersTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun dialogSlotsAndTextMasks() {
        rule.setContent {
            val composer = currentComposer
            TextComposables.text("seul", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            val title = TypographyLocals.localTypography.current.titleStyle
            TextComposables.text("titre", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, title, composer, 0, 0, 131070)
            val tint = ColorSchemes.localColorScheme.current.onSurfaceVariant
            TextComposables.text("teinte", null, tint, 0L, null, null, 0L, 0L, 0, false, 0, 0, title, composer, 0, 0, 131066)
            AlertDialogLayoutLib.layout({}, { Text("OK") }, null, { Text("Annuler") }, { Text("Renommer") }, { Text("nom.txt") },
                null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276)
        }
        for (text in listOf("seul", "titre", "teinte", "OK", "Annuler", "Renommer", "nom.txt")) {
            rule.onNodeWithText(text).assertExists()
        }
    }
}
