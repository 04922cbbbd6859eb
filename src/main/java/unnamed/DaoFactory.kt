package unnamed

import androidx.room.RoomDatabase

/** Builds one DAO: 0 downloads, 1 install history, 2 favorites, 3 trash, 4 folder styles. */
class DaoFactory(private val db: RoomDatabase, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> DownloadDao_Impl(db)
        1 -> InstallHistoryDao_Impl(db)
        2 -> FavoriteDao_Impl(db)
        3 -> TrashDao_Impl(db)
        else -> FolderStyleDao_Impl(db)
    }
}
