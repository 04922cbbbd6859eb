/*
 * Turns an APK chosen by URI into an install request and drives the import screen through one
 * state flow. Construction sets the state to loading and launches an import job, and handleIntent
 * does the same for each new intent. parseApk opens the URI, extracts the bundle, reads the base
 * APK and adds the bundle hash, total size, split APKs and OBB files. startInstall needs both the
 * request and installInfo fields to be set. copyToCache and getDisplayName resolve a URI's display
 * name through the content resolver and fall back to "reçu.apk".
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import fr.sydetia.passeur.PasseurApp;
import fr.sydetia.passeur.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApkImportViewModel extends AndroidViewModel {
    public final PasseurApp app;
    public final InstallScope installer;
    /**
     * The same flow object as uiState, so a value set on one is seen through the other.
     */
    public final MutableStateFlow<ApkUiState> stateFlow;
    public final MutableStateFlow<ApkUiState> uiState;
    /**
     * Stays null until assigned, and startInstall does nothing while it or request is null.
     */
    public InstallInfo installInfo;
    public InstallRequest request;

    public ApkImportViewModel(Application application) {
        super(application);
        this.app = (PasseurApp) application;
        this.installer = new InstallScope(4, app);
        MutableStateFlow<ApkUiState> state = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.stateFlow = state;
        this.uiState = state;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ApkImportJob(this, null, 0), 3);
    }

    public final File copyToCache(Uri uri) throws IOException {
        Context context = this.app;
        // Copies live in an "apk" subdirectory of the app cache, and mkdirs is harmless when that
        // directory already exists.
        File apkCacheDir = new File(context.getCacheDir(), "apk");
        apkCacheDir.mkdirs();
        // listFiles returns null when the directory cannot be listed, and pruning is then skipped.
        File[] cached = apkCacheDir.listFiles();
        if (cached != null) {
            // Drop cached copies older than six hours.
            ArrayList stale = new ArrayList();
            int length = cached.length;
            int i = 0;
            while (i < length) {
                File cachedFile = cached[i];
                i++;
                // A file modified seven hours ago is 25,200,000 ms old, which exceeds 21,600,000,
                // so it is deleted. Stale files are gathered first and deleted after the scan.
                if (System.currentTimeMillis() - cachedFile.lastModified() > 21600000) {
                    stale.add(cachedFile);
                }
            }
            Iterator it = stale.iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        }
        // Only the display-name column is queried. A null cursor, no rows or a null name keeps the
        // fallback "reçu.apk".
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        String displayName = "reçu.apk";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        displayName = name;
                    }
                }
            } catch (Throwable e) {
                // On failure the cursor is closed through Closer.closeFinally and the original
                // error is rethrown. On success it is closed below.
                Closer.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        }
        String fileName = displayName;
        // The check ignores case, so "Game.APK" is kept and "game" becomes "game.apk".
        if (!StringMatch.endsWith(fileName, ".apk", true)) {
            fileName = fileName + ".apk";
        }
        // Each reserved filename character becomes an underscore, so "a/b:c.apk" is stored as
        // "a_b_c.apk" directly inside apkCacheDir.
        Pattern unsafeChars = Pattern.compile("[\\\\/:*?\"<>|]");
        File target = new File(apkCacheDir, unsafeChars.matcher(fileName).replaceAll("_"));
        // A resolver that yields no stream ends the copy with an IllegalStateException carrying
        // the localized message.
        InputStream input = context.getContentResolver().openInputStream(uri);
        if (input == null) {
            throw new IllegalStateException(ResourceStrings.get(R.string.couldNotCreateInputStream));
        }
        try {
            // An existing cached file with the same name is overwritten.
            FileOutputStream output = new FileOutputStream(target);
            try {
                // The copy uses an 8 KiB buffer. The output is closed before the input, and each
                // is closed with the error on a failure path.
                StreamUtils.copy(input, output, 8192);
            } catch (Throwable e) {
                Closer.closeFinally(output, e);
                throw e;
            }
            output.close();
        } catch (Throwable e) {
            Closer.closeFinally(input, e);
            throw e;
        }
        input.close();
        return target;
    }

    public final String getDisplayName(Uri uri) throws IOException {
        // file URIs take the last path segment without querying the resolver. A null path gives
        // the name of the empty path.
        if (StringUtils.equal(uri.getScheme(), "file")) {
            String path = uri.getPath();
            return new File(path == null ? "" : path).getName();
        }
        Cursor cursor = app.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        String displayName = "reçu.apk";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        displayName = name;
                    }
                }
            } catch (Throwable e) {
                Closer.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return displayName;
        }
        // No cursor from the resolver also gives the fallback name.
        return "reçu.apk";
    }

    /**
     * This does nothing until both request and installInfo are set. The state switches to
     * InstallingState before the install job is launched.
     */
    public final void startInstall() {
        // request and installInfo are read once into locals, so the values checked for null are
        // the same ones handed to the install job.
        InstallRequest installRequest = this.request;
        if (installRequest == null) {
            return;
        }
        InstallInfo info = this.installInfo;
        if (info == null) {
            return;
        }
        InstallingState state = new InstallingState(installRequest);
        this.stateFlow.setValue(state);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new InstallJob(this, installRequest, info, null, 2), 3);
    }

    public final void handleIntent(Intent intent) {
        // The state goes back to loading before the intent job starts, so the screen never shows
        // the previous result while the new intent is processed.
        this.stateFlow.setValue(LoadingState.INSTANCE);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new IntentJob(this, intent, null, 5), 3);
    }

    public final InstallRequest parseApk(Uri uri) throws IOException, NoSuchAlgorithmException {
        // file URIs are opened straight from the filesystem, and every other scheme goes through
        // the content resolver.
        boolean isFile = StringUtils.equal(uri.getScheme(), "file");
        Context context = this.app;
        InputStream input;
        if (isFile) {
            String path = uri.getPath();
            if (path == null) {
                ContractErrors.fail("Required value was null.");
                return null;
            }
            input = new FileInputStream(new File(path));
        } else {
            input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                throw new IllegalStateException(ResourceStrings.get(R.string.couldNotCreateInputStream));
            }
        }
        ExtractedBundle extractedBundle;
        try {
            // Extraction reads the whole stream. If it throws, the input is closed with that error
            // and the error is rethrown.
            extractedBundle = BundleExtractor.extractBundle(context, input);
        } catch (Throwable e) {
            Closer.closeFinally(input, e);
            throw e;
        }
        List splitApks = extractedBundle.splitApks;
        File file = extractedBundle.baseApk;
        // The stream is no longer needed once extracted, because parsing reads the extracted base
        // APK file.
        input.close();
        InstallRequest parsed = InstallRequestReader.read(context, file);
        // A null result from the reader means the base APK could not be parsed, and that ends the
        // import with an IllegalStateException.
        if (parsed == null) {
            throw new IllegalStateException(ResourceStrings.get(R.string.apkParsingFailed));
        }
        String sha256 = extractedBundle.sha256;
        // The reported size covers the base plus splits and leaves out OBB files. A 10 MB base
        // with two 2 MB splits totals 14 MB.
        ArrayList files = ListUtils.plus(CollectionsKt.listOf(file), splitApks);
        Iterator it = files.iterator();
        long totalSize = 0;
        while (it.hasNext()) {
            totalSize += ((File) it.next()).length();
        }
        List obbFiles = extractedBundle.obbFiles;
        // For file URIs the last request argument points at the original file. Otherwise it stays
        // the extracted base APK.
        if (StringUtils.equal(uri.getScheme(), "file")) {
            String path = uri.getPath();
            if (path == null) {
                ContractErrors.fail("Required value was null.");
                return null;
            }
            file = new File(path);
        }
        return new InstallRequest(parsed.baseFile, parsed.label, parsed.packageName, parsed.versionName, parsed.versionCode, parsed.icon, parsed.permissions, sha256, totalSize, parsed.features, parsed.minSdk, parsed.targetSdk, splitApks, obbFiles, file);
    }
}
