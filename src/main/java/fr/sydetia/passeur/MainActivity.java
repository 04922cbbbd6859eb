/*
 * Main screen activity that turns incoming intents into a navigation route held in `route`, and
 * turns shared text or an opened folder into values pushed to the application's inboxes.
 * `onCreate` lays the window out edge to edge and picks light or dark system-bar icons from the
 * night-mode flag. It then handles the launching intent, enqueues a one-off downloads watcher run
 * and sets the Compose content. `onNewIntent` stores the new intent and reruns the same handling,
 * so a running activity reacts to later intents just like a fresh launch.
 */
package fr.sydetia.passeur;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.work.WorkManager;

import fr.sydetia.passeur.watch.DownloadsWatcherWorker;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.BaseContexts;
import unnamed.CaughtError;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.DownloadController;
import unnamed.MainContent;
import unnamed.MutableValue;
import unnamed.MutableValues;
import unnamed.NavigationBarStyle;
import unnamed.StringHelper;
import unnamed.StringMatch;
import unnamed.StringUtils;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi30;
import unnamed.SystemBarsControllerApi35;
import unnamed.SystemBarsControllerLegacy;
import unnamed.WindowDecor;
import unnamed.WorkRequestBuilder;

public final class MainActivity extends ComponentActivity {
    public static final int STABILITY = 0;

    /** Backing state for navigation routes delivered via intents. */
    public final MutableValue route = MutableValues.of(null);

    /**
     * The activity runs on the context returned by BaseContexts.wrap, as PasseurApp does for the
     * application, so both see the same wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseContexts.wrap(newBase));
    }

    /**
     * A null intent does nothing. A "route" extra is applied first, and a matching action branch
     * below can then overwrite it. The action checks are separate, so only one of them can match a
     * given intent.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        String extraRoute = intent.getStringExtra("route");
        if (extraRoute != null) {
            route.setValue(extraRoute);
        }
        // The system "view downloads" action always lands on the downloads route, even when a
        // "route" extra was also given.
        if (StringUtils.areEqual(intent.getAction(), DownloadManager.ACTION_VIEW_DOWNLOADS)) {
            route.setValue("downloads");
        }
        // A folder opened from elsewhere: resolve it to a real path and open it in the
        // file explorer.
        if (StringUtils.areEqual(intent.getAction(), Intent.ACTION_VIEW)) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                // Resolve the folder uri (file:// or SAF content://).
                String path = null;
                if (scheme != null) {
                    switch (scheme) {
                        case "content":
                            String authority = data.getAuthority();
                            // Only the external storage documents provider is translated to a
                            // path; any other content authority leaves path null, so the intent is
                            // ignored.
                            if (StringUtils.areEqual(authority, "com.android.externalstorage.documents")) {
                                Object documentIdOrError;
                                // DocumentsContract throws IllegalArgumentException when the uri
                                // is not of the expected kind; the error is captured so docId
                                // becomes null and nothing is opened.
                                try {
                                    documentIdOrError = DocumentsContract.isTreeUri(data)
                                            ? DocumentsContract.getTreeDocumentId(data)
                                            : DocumentsContract.getDocumentId(data);
                                } catch (Throwable e) {
                                    documentIdOrError = new CaughtError(e);
                                }
                                String docId = (String) (documentIdOrError instanceof CaughtError ? null : documentIdOrError);
                                if (docId != null) {
                                    // Document ids look like "primary:Download" or "XXXX-XXXX:foo".
                                    String volumeRoot = StringHelper.substringBefore(docId, ':');
                                    // Worked example: "primary:Download/Music" gives volume
                                    // "primary" and relative "Download/Music", so the path is
                                    // "/storage/emulated/0/Download/Music". "ABCD-1234:Photos"
                                    // gives "/storage/ABCD-1234/Photos". An id with nothing after
                                    // the colon adds no trailing slash.
                                    String relativePath = StringHelper.indexOf(docId, ':', 0, 6) == -1
                                            ? ""
                                            : docId.substring(StringHelper.indexOf(docId, ':', 0, 6) + 1, docId.length());
                                    String base = volumeRoot.equals("primary")
                                            ? "/storage/emulated/0"
                                            : "/storage/".concat(volumeRoot);
                                    base = base.concat(
                                            relativePath.length() == 0 ? "" : "/".concat(relativePath));
                                    path = base;
                                }
                            }
                            break;
                        case "file":
                            path = data.getPath();
                            break;
                    }
                }
                // Only an existing directory is accepted; a regular file, a missing path or an
                // unresolved uri is dropped without any message.
                File dir = null;
                if (path != null) {
                    File candidate = new File(path);
                    if (candidate.isDirectory()) dir = candidate;
                }
                if (dir != null) {
                    // folderInbox is a StateFlow holding one value, so a newer folder replaces an
                    // unread one. Opening the same folder again sets an equal File and does not
                    // emit, although the route is still switched to "files".
                    MutableStateFlow<File> inbox = ((PasseurApp) getApplication()).folderInbox;
                    inbox.setValue(dir);
                    route.setValue("files");
                }
            }
        }
        // Shared text: extract a URL from it and push it to the downloads inbox.
        if (StringUtils.areEqual(intent.getAction(), Intent.ACTION_SEND)) {
            String type = intent.getType();
            // Only text MIME types are read. If DownloadController finds no URL in EXTRA_TEXT,
            // neither the inbox nor the route changes.
            if (type != null && StringMatch.startsWith(type, "text/", false)) {
                String url = DownloadController.extractUrl(
                        intent.getStringExtra(Intent.EXTRA_TEXT));
                if (url != null) {
                    // Like folderInbox, textInbox keeps only the latest URL, and sharing the same
                    // URL twice in a row does not emit a second time.
                    MutableStateFlow<String> inbox = ((PasseurApp) getApplication()).textInbox;
                    inbox.setValue(url);
                    route.setValue("downloads");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowDecor.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NavigationBarStyle.apply(window);
        }
        // Masking uiMode keeps only the night bits: UI_MODE_NIGHT_YES gives systemIsLight false
        // and light-coloured bar icons, while NIGHT_NO or NIGHT_UNDEFINED both count as light.
        int currentNightMode =
                (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        boolean systemIsLight = (currentNightMode != Configuration.UI_MODE_NIGHT_YES);
        Window barsWindow = getWindow();
        barsWindow.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        // One controller per API range: 35 and up, 30 to 34, and everything older.
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new SystemBarsControllerApi35(barsWindow);
        } else if (sdk >= Build.VERSION_CODES.R) {
            controller = new SystemBarsControllerApi30(barsWindow);
        } else {
            controller = new SystemBarsControllerLegacy(barsWindow);
        }
        controller.setLightStatusBars(systemIsLight);
        controller.setLightNavigationBars(systemIsLight);

        // The intent is handled before the content is set, so the first composition already sees
        // the route. This runs on every onCreate, so a recreated activity handles getIntent()
        // again.
        handleIntent(getIntent());

        // Run the downloads watcher once at startup.
        WorkManager.getInstance(this).enqueue(new WorkRequestBuilder(DownloadsWatcherWorker.class, ZERO).build());

        MainContent content = new MainContent(this, 1);

        // ComposeContent.set installs the MainContent block as the activity's whole UI.
        ComposeContent.set(this, new ComposableBlock(content, true, 669122064 /* composable */));
    }

    /**
     * setIntent comes before handling so that getIntent(), which onCreate reads again after a
     * recreation, returns this newest intent rather than the original launch one.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Passed to WorkRequestBuilder for the one-time watcher request; PasseurApp passes ONE when it
     * builds the periodic request.
     */
    private static final int ZERO = 0;
}
