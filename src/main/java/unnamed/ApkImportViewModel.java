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
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Imports an APK from a URI, parses it into an InstallRequest and exposes the screen state, which
 * moves from LoadingState to InstallingState as work proceeds.
 */
public final class ApkImportViewModel extends AndroidViewModel {
    public final PasseurApp app;
    public final InstallScope repository;
    public final MutableStateFlow<ApkUiState> stateFlow;
    public final MutableStateFlow<ApkUiState> uiState;
    public InstallInfo installInfo;
    public InstallRequest apkInfo;

    public ApkImportViewModel(Application application) {
        super(application);
        this.app = (PasseurApp) application;
        this.repository = new InstallScope(4, app);
        // stateFlow and uiState are the same object, so every write through stateFlow is what
        // uiState shows.
        MutableStateFlow<ApkUiState> state = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.stateFlow = state;
        this.uiState = state;
        // The import job starts as soon as the model is created.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ApkImportJob(this, null, 0), 3);
    }

    public final File copyToCache(Uri uri) throws IOException {
        Context context = this.app;
        File file = new File(context.getCacheDir(), "apk");
        file.mkdirs();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // Drop cached copies older than six hours.
            ArrayList arrayList = new ArrayList();
            int length = listFiles.length;
            int i2 = 0;
            while (i2 < length) {
                Object obj = listFiles[i2];
                i2++;
                File file2 = (File) obj;
                // 21600000 ms is 6 h. Old files are collected during the scan and deleted after
                // it, not while the array is being walked. A file whose time cannot be read
                // reports 0, so it counts as old.
                if (System.currentTimeMillis() - file2.lastModified() > 21600000) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        }
        // The fallback name is kept when the provider returns no cursor, no row or a null name.
        Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        String displayName = "reçu.apk";
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(0);
                    if (string != null) {
                        displayName = string;
                    }
                }
            } catch (Throwable th) {
                Closer.closeFinally(query, th);
                throw th;
            }
            query.close();
        }
        String fileName = displayName;
        // A name without the suffix gets one appended, e.g. "app" becomes "app.apk".
        if (!StringMatch.endsWith(fileName, ".apk", true)) {
            fileName = fileName + ".apk";
        }
        // Path separators and other characters not allowed in file names become "_", e.g.
        // "a/b.apk" becomes "a_b.apk". A display name therefore cannot form a subdirectory path
        // under the cache folder.
        Pattern compile = Pattern.compile("[\\\\/:*?\"<>|]");
        // A later import with the same display name overwrites the earlier copy.
        File target = new File(file, compile.matcher(fileName).replaceAll(new String("_")));
        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
        if (openInputStream == null) {
            throw new IllegalStateException(ResourceStrings.get(R.string.couldNotCreateInputStream).toString());
        }
        // The output stream is closed before the input stream. Each close on failure carries the
        // original exception.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(target);
            try {
                StreamUtils.copy(openInputStream, fileOutputStream, 8192);
            } catch (Throwable th) {
                Closer.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
        } catch (Throwable th) {
            Closer.closeFinally(openInputStream, th);
            throw th;
        }
        openInputStream.close();
        return target;
    }

    /**
     * File URIs take the last path segment. Other URIs ask the content resolver and fall back to
     * the fixed name when it gives nothing.
     */
    public final String getDisplayName(Uri uri) throws IOException {
        if (StringUtils.equal(uri.getScheme(), "file")) {
            String path = uri.getPath();
            String name = new File(path == null ? "" : path).getName();
            return name;
        }
        Cursor query = app.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        String displayName = "reçu.apk";
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(0);
                    if (string != null) {
                        displayName = string;
                    }
                }
            } catch (Throwable th) {
                Closer.closeFinally(query, th);
                throw th;
            }
            query.close();
            return displayName;
        }
        return "reçu.apk";
    }

    /**
     * This does nothing until both apkInfo and installInfo are set. The state switches to
     * InstallingState before the install job is launched.
     */
    public final void startInstall() {
        InstallRequest installRequest = this.apkInfo;
        if (installRequest == null) {
            return;
        }
        InstallInfo info = this.installInfo;
        if (info == null) {
            return;
        }
        InstallingState state = new InstallingState(installRequest);
        MutableStateFlow<ApkUiState> flow = this.stateFlow;
        flow.setValue(state);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new InstallJob(this, installRequest, info, null, 2), 3);
    }

    /**
     * The state is reset to LoadingState first, so the previous result is not shown while the new
     * intent is processed.
     */
    public final void handleIntent(Intent intent) {
        MutableStateFlow<ApkUiState> flow = this.stateFlow;
        flow.setValue(LoadingState.INSTANCE);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new IntentJob(this, intent, null, 5), 3);
    }

    public final InstallRequest parseApk(Uri uri) throws IOException, NoSuchAlgorithmException {
        boolean isFile = StringUtils.equal(uri.getScheme(), "file");
        Context context = this.app;
        InputStream openInputStream;
        if (isFile) {
            String path = uri.getPath();
            if (path == null) {
                ContractErrors.fail("Required value was null.");
                return null;
            }
            openInputStream = new FileInputStream(new File(path));
        } else {
            openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                throw new IllegalStateException(ResourceStrings.get(R.string.couldNotCreateInputStream).toString());
            }
        }
        ExtractedBundle extractedBundle;
        try {
            // The stream is consumed here and closed before parsing, which reads the extracted
            // base file instead.
            extractedBundle = BundleExtractor.extractBundle(context, openInputStream);
        } catch (Throwable th) {
            Closer.closeFinally(openInputStream, th);
            throw th;
        }
        ArrayList arrayList = (ArrayList) extractedBundle.splitApks;
        File file = (File) extractedBundle.baseApk;
        openInputStream.close();
        InstallRequest parsed = InstallRequestReader.read(context, file);
        if (parsed == null) {
            throw new IllegalStateException(ResourceStrings.get(R.string.apkParsingFailed).toString());
        }
        String str = (String) extractedBundle.sha256;
        // Size is the sum of the base and split lengths, e.g. a 10 MB base and two 2 MB splits
        // give 14 MB.
        ArrayList files = ListUtils.plus(CollectionsKt.listOf(file), arrayList);
        Iterator it = files.iterator();
        long j = 0;
        while (it.hasNext()) {
            j += ((File) it.next()).length();
        }
        ArrayList arrayList2 = (ArrayList) extractedBundle.obbFiles;
        if (StringUtils.equal(uri.getScheme(), "file")) {
            String path2 = uri.getPath();
            if (path2 == null) {
                ContractErrors.fail("Required value was null.");
                return null;
            }
            // For file URIs, the request points at the original file rather than the extracted
            // copy.
            file = new File(path2);
        }
        return new InstallRequest(parsed.baseFile, parsed.label, parsed.packageName, parsed.versionName, parsed.versionCode, parsed.icon, parsed.permissions, str, j, parsed.features, parsed.minSdk, parsed.targetSdk, arrayList, arrayList2, file);
    }
}
