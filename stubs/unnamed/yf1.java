// Stands in for a Compose runtime helper that copies a set into an object list, compile-only.
package unnamed;

public class yf1 {
    public static tg1 b(Object set) {
        return null;
    }
}
