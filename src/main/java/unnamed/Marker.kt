package unnamed

import androidx.navigation.NavOptionsBuilder

/** Options of a navigation to an intent's route (InstallWorker variant 5): the screen once on top ([kind] unused). */
class Marker(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") unused: Byte) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
