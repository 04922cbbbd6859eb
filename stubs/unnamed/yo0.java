// Stand-in for kotlin.jvm.functions.Function2, used only by the copied library code in StateTransitionCoroutine, ImportWorker and MediaFileOperations.
package unnamed;

public interface yo0 {
    default Object g(Object first, Object second) {
        return null;
    }
}
