package unnamed;

import kotlin.Result;

/** kotlin's Result failures as raw values, the form coroutine bodies pass around (Java cannot reach Result's own members). */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return exceptionOf(result);
    }
}
