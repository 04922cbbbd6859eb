// Stand-in for an unidentified Compose class, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopedBlockRunner {
    Object e(BlockArgument value, Function2 block);
}
