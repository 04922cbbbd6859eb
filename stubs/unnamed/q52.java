// Stand-in for androidx.sqlite.SQLiteDriver, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface q52 {
    p52 c(String fileName);

    boolean h();
}
