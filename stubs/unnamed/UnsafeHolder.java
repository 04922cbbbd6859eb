// Stand-in for the Unsafe holder of kotlinx.coroutines' atomics, used only by the copied library code in ImportWorker.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static Unsafe a;
}
