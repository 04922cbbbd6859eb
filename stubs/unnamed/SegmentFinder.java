// Stand-in for Compose text's word/segment finder, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface SegmentFinder {
    int i(int index);

    int j(int index);
}
