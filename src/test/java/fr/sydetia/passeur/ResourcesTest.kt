package fr.sydetia.passeur

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The numeric ids the code uses keep their values in the built resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun pinnedIdsResolve() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Installation réussie", ctx.getString(2131558650))
        assertEquals("Installation de Passeur", ctx.getString(2131558528, "Passeur"))
    }
}
