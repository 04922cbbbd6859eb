// Stand-in for kotlinx.coroutines.BuildersKt.launch$default, used only by the copied library code in InstallWorker (variant 4).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BuildersKt {
    public static Object launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, TransferBlock block, int mask) {
        return null;
    }
}
