// Stand-in for androidx.room.RoomDatabase, used only by the copied library code in MediaFileOperations.
package unnamed;

public class TransactionalDatabase {
    public void b() {
    }

    public void c() {
    }

    public void u() {
    }

    public void q() {
    }
}
