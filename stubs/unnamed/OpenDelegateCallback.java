// Stand-in for Room's open-delegate callback, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface OpenDelegateCallback {
    void d(SQLiteConnection connection);
}
