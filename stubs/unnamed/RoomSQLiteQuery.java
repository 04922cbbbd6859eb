// Stand-in for androidx.room.RoomSQLiteQuery, used only by the copied library code in MediaFileOperations.
package unnamed;

public class RoomSQLiteQuery {
    public static RoomSQLiteQuery b(String sql, int argCount) {
        return null;
    }

    public void H(String value, int index) {
    }

    public void p() {
    }
}
