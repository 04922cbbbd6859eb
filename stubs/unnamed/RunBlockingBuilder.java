// Stand-in for kotlinx.coroutines.runBlocking, used only by the copied library code in ImportWorker.
package unnamed;

public final class RunBlockingBuilder {
    public static Object A(LimitableDispatcher context, AwaitDeferredLambda block) {
        return null;
    }
}
