// Stand-in for Room's connection manager, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public class RoomConnectionManager {
    public boolean b;
    public boolean c;
    public Object d;
    public Object e;

    public static void a(SQLiteConnection connection) {
    }

    public void b(SQLiteConnection connection) {
    }
}
