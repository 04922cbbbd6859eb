// Stand-in for R8-merged library helpers (kotlinx's JobKt.getJob and invokeOnCompletion, Room's DBUtil.query), used only by the copied library code in ImportWorker and MediaFileOperations.
package unnamed;

import android.database.Cursor;

public final class JobAndQueryHelpers {
    public static Object r(KeyedContext context) {
        return null;
    }

    public static Object v(Object job, boolean onCancelling, ThreadState handler) {
        return null;
    }

    public static Cursor F(TransactionalDatabase database, RoomSQLiteQuery query) {
        return null;
    }
}
