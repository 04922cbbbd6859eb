// Stand-in for an unidentified Compose source, used only by the copied library code in MediaFileOperations.
package unnamed;

public class IndexedSource {
    public int v;
    public Object b;

    public Object D(Object source, int index) {
        return null;
    }
}
