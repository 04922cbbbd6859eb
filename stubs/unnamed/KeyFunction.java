// Stand-in for an unidentified Compose function, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface KeyFunction {
    Object l(Object key);
}
