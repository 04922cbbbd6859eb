// Stand-in for kotlinx.coroutines' CompletedExceptionally (a = cause), used only by the copied library code in ImportWorker.
package unnamed;

public class CompletedExceptionally {
    public Throwable a;
}
