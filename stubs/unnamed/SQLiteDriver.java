// Stand-in for androidx.sqlite.SQLiteDriver, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface SQLiteDriver {
    SQLiteConnection c(String fileName);

    boolean h();
}
