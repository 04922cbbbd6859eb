// Stand-in for the storage of an androidx.collection scatter set, used only by the copied library code in MediaFileOperations.
package unnamed;

public class ScatterSetStorage {
    public Object[] b;
    public long[] c;
    public int e;
}
