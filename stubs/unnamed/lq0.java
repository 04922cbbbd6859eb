// Stand-in for kotlinx.coroutines.GlobalScope, used only by the copied library code in ImportWorker.
package unnamed;

public final class lq0 {
    public static lq0 f;
}
