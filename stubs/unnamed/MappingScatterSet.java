// Stand-in for an androidx.collection mutable scatter set, used only by the copied library code in MediaFileOperations.
package unnamed;

public class MappingScatterSet {
    public Object g;

    public boolean remove(Object element) {
        return false;
    }
}
