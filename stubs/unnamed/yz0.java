// Stand-in for R8-merged library helpers (kotlinx's JobKt.getJob and invokeOnCompletion, Room's DBUtil.query), used only by the copied library code in ImportWorker and MediaFileOperations.
package unnamed;

import android.database.Cursor;

public final class yz0 {
    public static Object r(lz context) {
        return null;
    }

    public static Object v(Object job, boolean onCancelling, bt2 handler) {
        return null;
    }

    public static Cursor F(s42 database, w42 query) {
        return null;
    }
}
