// Stand-in for androidx.room.EntityInsertionAdapter, used only by the copied library code in MediaFileOperations.
package unnamed;

public class x40 {
    public void g(zw1 entity) {
    }
}
