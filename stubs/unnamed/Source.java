// Stand-in for androidx.collection.SimpleArrayMap, used only by the copied library code in CollectionIterator.
package unnamed;

public class Source {
    public int size;

    public Object keyAt(int index) {
        return null;
    }

    public Object valueAt(int index) {
        return null;
    }

    public Object removeAt(int index) {
        return null;
    }
}
