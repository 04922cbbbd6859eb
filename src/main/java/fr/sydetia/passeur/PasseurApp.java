/*
 * Application object acting as a hand-wired container. The constructor sets up a lazily built HTTP
 * client, an event stream and two single-value inboxes. onCreate builds the Room database with a
 * 1-to-2 migration, the settings store over the DataStore data and the trash operations over the
 * trash DAO. It then creates three notification channels, registers an activity tracker and
 * schedules the periodic downloads watcher. db, settings and trash stay null until onCreate has
 * run, and their getters throw instead of returning null.
 */
package fr.sydetia.passeur;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import fr.sydetia.passeur.data.PasseurDb;
import fr.sydetia.passeur.watch.DownloadsWatcherWorker;

import java.io.File;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;

import unnamed.ActivityTracker;
import unnamed.BaseContexts;
import unnamed.DataStores;
import unnamed.DataStream;
import unnamed.DatabaseBuilder;
import unnamed.Databases;
import unnamed.DbMigration;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.MappedSettings;
import unnamed.MediaFileOperations;
import unnamed.ResourceStrings;
import unnamed.SettingsStore;
import unnamed.StringUtils;
import unnamed.TrashDao;
import unnamed.WorkRequestBuilder;
import unnamed.WorkRequestBuilderBase;

/**
 * Manual DI container: Room `db`, the settings store and the trash.
 */
public final class PasseurApp extends Application {
    public static final int STABILITY = 0;

    public volatile boolean ready;
    public int retryCount;

    public SettingsStore settings;
    public MediaFileOperations trash;
    public PasseurDb db;

    public final LazyValue httpClientLazy;

    public final MutableSharedFlow<Object> events;

    /** Inbox for text shared to the app; see [MainActivity]. */
    public final MutableStateFlow<String> textInbox;

    /** Inbox for a folder opened from elsewhere; see [MainActivity]. */
    public final MutableStateFlow<File> folderInbox;

    public PasseurApp() {
        LazyInitializer initializer = new LazyInitializer(12);
        httpClientLazy = new LazyValue(initializer);
        // Per the kotlinx signature: no replay, so a collector that subscribes late misses earlier
        // events. Up to 8 events are buffered for slow collectors, after which emit suspends.
        events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
        // Both inboxes start at null, which collectors see until MainActivity stores a value.
        textInbox = StateFlowKt.MutableStateFlow(null);
        folderInbox = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Before onCreate has set db, this reports the field through StringUtils.throwUninitialized.
     * The following throw null means the method can never return null, even if that call returned.
     */
    public final PasseurDb getDb() {
        PasseurDb db = this.db;
        if (db == null) {
            StringUtils.throwUninitialized("db");
            throw null;
        }
        return db;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Remember an application-wide context for code that runs outside an Activity.
        Context localized = BaseContexts.wrap(base);
        // super must receive the wrapped context before getApplicationContext is read. If that
        // still returns null this early, the wrapped context itself is stored.
        super.attachBaseContext(localized);
        Context applicationContext = localized.getApplicationContext();
        ResourceStrings.appContext = applicationContext != null
                ? applicationContext
                : localized;
    }

    /** Built on first use (httpClientLazy), shared by every download. */
    public final OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClientLazy.getValue();
    }

    public final SettingsStore getSettings() {
        SettingsStore settings = this.settings;
        if (settings == null) {
            StringUtils.throwUninitialized("settings");
            throw null;
        }
        return settings;
    }

    public final MediaFileOperations getTrash() {
        MediaFileOperations trash = this.trash;
        if (trash == null) {
            StringUtils.throwUninitialized("trash");
            throw null;
        }
        return trash;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Context appContext = getApplicationContext();
        DatabaseBuilder dbBuilder = Databases.builder(
                appContext, PasseurDb.class, "passeur.db"
        );
        // Registers the step from schema version ONE to TO_VERSION, so a database created at
        // version 1 is upgraded when opened.
        dbBuilder.addMigrations(new DbMigration(ONE, TO_VERSION, MIGRATION_KIND));
        db = (PasseurDb) dbBuilder.build();

        SettingsStore settingsStore = new SettingsStore();
        // The store gets its app reference before its values are mapped, because MappedSettings is
        // handed the store itself.
        settingsStore.app = this;

        DataStream settingsFlows = DataStores.of(this).store.getData();
        MappedSettings settingsValues = new MappedSettings(settingsFlows, settingsStore, 5);
        settingsStore.values = settingsValues;

        this.settings = settingsStore;

        // This must follow the db assignment above; calling getDb() earlier would throw.
        TrashDao trashDao = getDb().getTrashDao();
        MediaFileOperations trashStore = new MediaFileOperations();
        trashStore.delegate = this;
        trashStore.state = trashDao;
        this.trash = trashStore;

        // Creating a channel whose id already exists only updates its name, so running this on
        // every start keeps any importance the user has changed.
        NotificationManager nm = getSystemService(NotificationManager.class);
        String downloadsChannelName = getString(R.string.channel_downloads);
        nm.createNotificationChannel(new NotificationChannel("downloads", downloadsChannelName, NotificationManager.IMPORTANCE_LOW));
        String updatesChannelName = getString(R.string.channel_updates);
        nm.createNotificationChannel(new NotificationChannel("updates", updatesChannelName, NotificationManager.IMPORTANCE_DEFAULT));
        String installsChannelName = getString(R.string.channel_installs);
        nm.createNotificationChannel(new NotificationChannel("installs", installsChannelName, NotificationManager.IMPORTANCE_DEFAULT));

        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // Periodic downloads scan every 15 minutes.
        WorkManager client = WorkManager.getInstance(this);
        WorkRequestBuilderBase watcherRequest = new WorkRequestBuilder(
                DownloadsWatcherWorker.class, ONE
        );
        // 900000 ms is 15 minutes, the shortest interval WorkManager allows for periodic work.
        watcherRequest.spec.intervalDuration = 900000L;
        // 900000 already lies between MIN_PERIODIC_FLEX_MILLIS and 900000, so the flex equals the
        // whole interval and a run may fall anywhere in each 15-minute period.
        watcherRequest.spec.flexDuration = RangesKt.coerceIn(
                900000L, PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS, 900000L
        );
        PeriodicWorkRequest built = (PeriodicWorkRequest) watcherRequest.build();
        // With KEEP, an existing "watch_downloads" schedule is left as it is, so each app start
        // does not reset the timer.
        client.enqueueUniquePeriodicWork("watch_downloads", ExistingPeriodicWorkPolicy.KEEP, built);
    }

    private static final int ZERO = 0;

    /**
     * Used both as the start version of the database migration and as the builder argument for the
     * periodic watcher request.
     */
    private static final int ONE = 1;

    private static final int TO_VERSION = 2;

    private static final int MIGRATION_KIND = 10;
}
