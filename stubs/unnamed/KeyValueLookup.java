// Stand-in for an unidentified Compose interface, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface KeyValueLookup {
    Object f(Object key);

    Object l(ComposeKey key, Object value);
}
