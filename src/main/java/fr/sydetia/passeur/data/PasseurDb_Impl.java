/*
 * Concrete database that ties PasseurDb to its five tables. Each DAO sits behind a LazyValue whose
 * DaoFactory is numbered 0 to 4, so a DAO is built on its first getter call and then reused. The
 * overrides report no auto-migrations and no auto-migration specs. They list the same five table
 * names for the invalidation tracker and for clearAllTables, and map each DAO class to an empty
 * set of required type converters. Opening and schema creation go through PasseurDbOpenDelegate.
 */
package fr.sydetia.passeur.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ClassRefs;
import unnamed.DaoFactory;
import unnamed.DbOpenDelegate;
import unnamed.DownloadDao;
import unnamed.EmptyCollection;
import unnamed.FavoriteDao;
import unnamed.FolderStyleDao;
import unnamed.InstallHistoryDao;
import unnamed.LazyValue;
import unnamed.PasseurDbOpenDelegate;
import unnamed.TableTracker;
import unnamed.TrashDao;

public final class PasseurDb_Impl extends PasseurDb {
    public final LazyValue downloadDao;
    public final LazyValue installHistoryDao;
    public final LazyValue favoriteDao;
    public final LazyValue trashDao;
    public final LazyValue folderStyleDao;

    /**
     * The number given to each DaoFactory selects what it builds and must stay paired with the
     * field it fills, for example 3 with trashDao.
     */
    public PasseurDb_Impl() {
        this.downloadDao = new LazyValue(new DaoFactory(this, 0));
        this.installHistoryDao = new LazyValue(new DaoFactory(this, 1));
        this.favoriteDao = new LazyValue(new DaoFactory(this, 2));
        this.trashDao = new LazyValue(new DaoFactory(this, 3));
        this.folderStyleDao = new LazyValue(new DaoFactory(this, 4));
    }

    @Override
    public final TrashDao getTrashDao() {
        return (TrashDao) trashDao.getValue();
    }

    @Override
    public final List createAutoMigrations(Map migrationsMap) {
        // An empty list means no automatic migrations; the 1-to-2 step is the manual migration
        // added in PasseurApp.
        return new ArrayList();
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // No shadow or view tables are registered. These five names must stay in step with the
        // list in clearAllTables when tables are added or renamed.
        return new TableTracker(this, shadowTables, viewTables, "downloads", "install_history", "favorites", "trash", "folder_styles");
    }

    @Override
    public final DbOpenDelegate createOpenDelegate() {
        return new PasseurDbOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // Each DAO maps to an empty collection, meaning none of them needs a type converter.
        LinkedHashMap converters = new LinkedHashMap();
        EmptyCollection empty = EmptyCollection.INSTANCE;
        converters.put(ClassRefs.of(DownloadDao.class), empty);
        converters.put(ClassRefs.of(InstallHistoryDao.class), empty);
        converters.put(ClassRefs.of(FavoriteDao.class), empty);
        converters.put(ClassRefs.of(TrashDao.class), empty);
        converters.put(ClassRefs.of(FolderStyleDao.class), empty);
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // Clears the same five tables the invalidation tracker watches.
        performClear(false, "downloads", "install_history", "favorites", "trash", "folder_styles");
    }

    @Override
    public final DownloadDao getDownloadDao() {
        return (DownloadDao) this.downloadDao.getValue();
    }

    @Override
    public final FavoriteDao getFavoriteDao() {
        return (FavoriteDao) this.favoriteDao.getValue();
    }

    @Override
    public final FolderStyleDao getFolderStyleDao() {
        return (FolderStyleDao) this.folderStyleDao.getValue();
    }

    @Override
    public final InstallHistoryDao getInstallHistoryDao() {
        return (InstallHistoryDao) this.installHistoryDao.getValue();
    }
}
