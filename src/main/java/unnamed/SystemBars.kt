package unnamed

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat

/** Edge to edge: the activities' content draws behind the system bars. */
object WindowDecor {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}

/** Transparent bars over the content; the system keeps the navigation bar readable (API 29 and up). */
object NavigationBarStyle {
    @JvmStatic
    @RequiresApi(29)
    fun apply(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}

/** Dark icons (light = true) or light ones in the status and navigation bars; one form per API range. */
abstract class SystemBarsController(@JvmField protected val window: Window) {
    fun setLightStatusBars(light: Boolean) =
        set(light, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

    fun setLightNavigationBars(light: Boolean) =
        set(light, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)

    /** The decor view's flag, which every API level keeps in step. */
    @Suppress("DEPRECATION")
    protected open fun set(light: Boolean, flag: Int, appearance: Int) {
        val decor = window.decorView
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}

/** Before API 30: the decor view's flags only. */
class SystemBarsControllerLegacy(window: Window) : SystemBarsController(window)

/** API 30 to 34: the window's insets controller too. */
open class SystemBarsControllerApi30(window: Window) : SystemBarsController(window) {
    @RequiresApi(30)
    override fun set(light: Boolean, flag: Int, appearance: Int) {
        super.set(light, flag, appearance)
        window.insetsController?.setSystemBarsAppearance(if (light) appearance else 0, appearance)
    }
}

/** API 35 and up: set as on API 30. */
class SystemBarsControllerApi35(window: Window) : SystemBarsControllerApi30(window)
