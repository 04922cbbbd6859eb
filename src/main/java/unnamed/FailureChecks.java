package unnamed;

import kotlin.ResultKt;

/** kotlin's Result.throwOnFailure for code outside the stdlib (Kotlin cannot call it there). */
public final class FailureChecks {
    private FailureChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
