// Stand-in for androidx.sqlite.SQLite.execSQL, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class SQLite {
    public static void k(SQLiteConnection connection, String sql) {
    }
}
