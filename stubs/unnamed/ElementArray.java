// Stand-in for androidx.collection.ArraySet, used only by the copied library code in CollectionIterator.
package unnamed;

public class ElementArray {
    public int size;
    public Object[] values;

    public Object removeAt(int index) {
        return null;
    }
}
