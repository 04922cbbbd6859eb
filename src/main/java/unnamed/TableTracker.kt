package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** Room's invalidation tracker: tells the flows of a table that it changed. */
class TableTracker(
    database: RoomDatabase,
    shadowTables: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tables: String,
) : InvalidationTracker(database, shadowTables, viewTables, *tables)
