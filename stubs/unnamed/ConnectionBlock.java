// Stand-in for the Room block run on a raw connection, used only by the copied library code in ImportWorker.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface ConnectionBlock {
    Object l(SQLiteConnection connection);
}
