package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's database base class; lets the open delegate start the invalidation tracker. */
abstract class RoomDatabaseBase : RoomDatabase() {
    fun initTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
