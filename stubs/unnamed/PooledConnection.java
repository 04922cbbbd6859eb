// Stand-in for Room's pooled connection wrapper (b = the raw connection), used only by the copied library code in ImportWorker.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public class PooledConnection {
    public SQLiteConnection b() {
        return null;
    }
}
