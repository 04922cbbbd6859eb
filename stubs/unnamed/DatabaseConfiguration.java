// Stand-in for androidx.room.DatabaseConfiguration, used only by the copied library code in MediaFileOperations.
package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;

public class DatabaseConfiguration {
    public Context a;
    public RoomDatabase.JournalMode g;
}
