// Stand-in for androidx.room.DatabaseConfiguration, used only by the copied library code in MediaFileOperations.
package unnamed;

import android.content.Context;

public class a20 {
    public Context a;
    public r42 g;
}
