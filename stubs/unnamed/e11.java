// Stand-in for kotlinx.coroutines' unboxState, used only by the copied library code in ImportWorker.
package unnamed;

public final class e11 {
    public static Object a(Object state) {
        return null;
    }
}
