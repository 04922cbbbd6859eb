// Stand-in for Room's open-delegate callback, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface cc0 {
    void d(p52 connection);
}
