// Stand-in for an unidentified Compose interface, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface b72 {
    void e(uk2 mappings);

    boolean i(Object first, Object second);
}
