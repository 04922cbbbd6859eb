// Stand-in for androidx.collection.MutableObjectIntMap, used only by the copied library code in MediaFileOperations.
package unnamed;

public class MutableObjectIntMap {
    public int[] c;

    public void a() {
    }

    public int d(Object key) {
        return 0;
    }

    public void g(int value, Object key) {
    }
}
