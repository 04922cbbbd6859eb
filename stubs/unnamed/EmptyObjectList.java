// Stands in for androidx.collection's empty object list, compile-only.
package unnamed;

public class EmptyObjectList {
    public static MutableObjectList b;
}
