/*
 * Runs tasks concurrently and combines their latest results. Each task's coroutine feeds indexed
 * values into one channel. Once every index has reported, the loop hands a copy of all values to
 * the finisher after each batch, until the channel yields no more.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ParallelTasksJob(
    private val tasks: Array<ParallelTask>,
    private val owner: WorkerTag,
    private val finisher: ResultTransform,
    private val onComplete: CollectionUtils,
) {

    suspend fun run(scope: CoroutineScope) {
        val taskCount = tasks.size
        if (taskCount == 0) return

        val results = arrayOfNulls<Any?>(taskCount)
        // NO_VALUE marks slots that have never reported, so each index lowers tasksLeftInRound
        // only on its first value; the counter never resets.
        results.fill(Markers.NO_VALUE, 0, taskCount)

        val mailbox = Channel<IndexedValue<Any?>>(taskCount)
        val allTasksStarted = AtomicInteger(taskCount)

        for (i in 0 until taskCount) {
            scope.launch {
                forwardTaskResults(tasks, i, allTasksStarted, mailbox)
            }
        }
        val completedRound = ByteArray(taskCount)
        var tasksLeftInRound = taskCount
        var round = 1.toByte()

        while (true) {
            var cur = mailbox.receiveCatching().getOrNull() ?: break
            // Drain what is already queued, stopping once a task reports twice in this round.
            while (true) {
                val index = cur.index
                val previous = results[index]
                results[index] = cur.value
                if (previous === Markers.NO_VALUE) tasksLeftInRound--
                if (completedRound[index] == round) break
                completedRound[index] = round
                cur = mailbox.tryReceive().getOrNull() ?: break
            }
            if (tasksLeftInRound == 0) {
                val finished = arrayOfNulls<CombinedValue>(owner.sources.size)
                @Suppress("UNCHECKED_CAST")
                results.copyInto(finished as Array<Any?>)
                finisher.invoke(onComplete, finished)
            }
            round++
        }
    }
}
