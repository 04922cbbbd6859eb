// Stand-in for an unidentified Compose function, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface uo0 {
    Object l(Object key);
}
