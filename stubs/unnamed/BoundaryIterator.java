// Stand-in for Compose text's boundary iterator, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface BoundaryIterator {
    int b(int index);

    int d(int index);

    int j(int index);

    int k(int index);
}
