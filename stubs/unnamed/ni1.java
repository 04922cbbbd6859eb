// Stand-in for kotlin.ResultKt.throwOnFailure, used only by the copied library code in ImportWorker.
package unnamed;

public final class ni1 {
    public static void v(Object result) {
    }
}
