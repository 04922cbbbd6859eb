// Stand-in for kotlinx.coroutines' unboxState, used only by the copied library code in ImportWorker.
package unnamed;

public final class StateUnboxer {
    public static Object a(Object state) {
        return null;
    }
}
