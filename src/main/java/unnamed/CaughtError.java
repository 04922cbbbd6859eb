package unnamed;

public final class CaughtError {
    public final Throwable exception;

    public CaughtError(Throwable exception) {
        this.exception = exception;
    }
}
