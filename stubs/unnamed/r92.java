// Stand-in for an unidentified Compose interface, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface r92 {
    Object f(Object key);

    Object l(g62 key, Object value);
}
