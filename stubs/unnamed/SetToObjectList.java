// Stands in for a Compose runtime helper that copies a set into an object list, compile-only.
package unnamed;

public class SetToObjectList {
    public static MutableObjectList b(Object set) {
        return null;
    }
}
