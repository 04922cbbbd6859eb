// Stand-in for androidx.room.RoomSQLiteQuery, used only by the copied library code in MediaFileOperations.
package unnamed;

public class w42 {
    public static w42 b(String sql, int argCount) {
        return null;
    }

    public void H(String value, int index) {
    }

    public void p() {
    }
}
