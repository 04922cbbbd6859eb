// Stands in for the stdlib's error(message) as the copies call it, compile-only.
package unnamed;

public class StdlibError {
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
