/*
 * An Error subclass with a message and an optional cause, so catch blocks for Exception do not
 * catch it.
 */
package unnamed;

public final class CoroutineError extends Error {
    public CoroutineError(String message) {
        super(message);
    }

    public CoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}
