package unnamed

import androidx.room.RoomDatabase

/** Table `favorites`; nothing in the app reads or writes it yet. */
interface FavoriteDao

class FavoriteDao_Impl(db: RoomDatabase) : FavoriteDao
