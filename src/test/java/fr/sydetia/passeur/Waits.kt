package fr.sydetia.passeur

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule

/** Waits in real time until [done], letting Compose and its effects settle in between: the app's work runs on its own threads. */
fun ComposeTestRule.await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        mainClock.advanceTimeByFrame()
        waitForIdle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "délai dépassé" }
        Thread.sleep(20)
    }
}

/** Some node shows [text]. */
fun ComposeTestRule.shown(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
