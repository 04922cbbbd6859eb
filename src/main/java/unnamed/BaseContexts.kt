package unnamed

import android.content.Context

/** The context every app component starts from; the app follows the system's language, so it is the given one. */
object BaseContexts {
    @JvmStatic
    fun wrap(base: Context): Context = base
}
