// Stand-in for the launched block of kotlinx.coroutines.flow.internal.CombineKt.combineInternal, used only by the copied library code in ParallelTasksJob.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

suspend fun forwardTaskResults(tasks: Array<ParallelTask>, index: Int, nonClosed: AtomicInteger, mailbox: Channel<IndexedValue<Any?>>) {
}
