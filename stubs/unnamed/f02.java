// Stand-in for kotlinx.coroutines.runBlocking, used only by the copied library code in ImportWorker.
package unnamed;

public final class f02 {
    public static Object A(nz context, jd block) {
        return null;
    }
}
