package unnamed;

public final class Results {
    public static Throwable exceptionOf(Object result) {
        return result instanceof CaughtError ? ((CaughtError) result).exception : null;
    }
}
