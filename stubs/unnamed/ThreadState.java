// Stand-in for kotlinx.coroutines' ThreadState of runInterruptible, used only by the copied library code in ImportWorker.
package unnamed;

public class ThreadState {
    public static long l;
    public Object k;

    public static void p(int state) {
    }

    public void o() {
    }
}
