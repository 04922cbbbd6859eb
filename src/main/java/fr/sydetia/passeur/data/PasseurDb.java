/*
 * Room database declaring one DAO getter per table: downloads, trash, folder styles, favorites and
 * install history; PasseurDb_Impl supplies them.
 */
package fr.sydetia.passeur.data;

import unnamed.DownloadDao;
import unnamed.FavoriteDao;
import unnamed.FolderStyleDao;
import unnamed.InstallHistoryDao;
import unnamed.RoomDatabaseBase;
import unnamed.TrashDao;

public abstract class PasseurDb extends RoomDatabaseBase {
    /** Downloads table. */
    public abstract DownloadDao getDownloadDao();

    /** Trash table. */
    public abstract TrashDao getTrashDao();

    /** Folder styles table. */
    public abstract FolderStyleDao getFolderStyleDao();

    /** Favorites table. */
    public abstract FavoriteDao getFavoriteDao();

    /** Install history table. */
    public abstract InstallHistoryDao getInstallHistoryDao();
}
