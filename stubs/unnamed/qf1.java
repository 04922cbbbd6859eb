// Stand-in for androidx.sqlite.SQLite.execSQL, used only by the copied library code in MediaFileOperations.
package unnamed;

public final class qf1 {
    public static void k(p52 connection, String sql) {
    }
}
