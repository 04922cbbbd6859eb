// Stand-in for kotlin.ResultKt.throwOnFailure, used only by the copied library code in BlockCoroutine.
package unnamed;

public final class FailureChecks {
    public static void throwOnFailure(Object result) {
    }
}
