// Stand-in for an unidentified Compose class, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface gs1 {
    Object e(hu2 value, Function2 block);
}
