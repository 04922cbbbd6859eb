// Stands in for androidx.collection's empty object list, compile-only.
package unnamed;

public class sm1 {
    public static tg1 b;
}
