// Stand-in for kotlinx.coroutines.CompletableDeferred(), used only by the copied library code in ImportWorker.
package unnamed;

public final class s2 {
    public static d11 a() {
        return null;
    }
}
