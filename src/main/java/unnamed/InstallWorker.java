/*
 * Runs six unrelated coroutine bodies in one class, chosen by variant: installing an APK set
 * through PackageInstaller, finishing back-stack entries, creating a folder, searching files by
 * name, launching two transfer jobs, and navigating to a known route. The meaning of first, second
 * and third depends on the variant. invoke() asks create() for a fresh copy bound to the new
 * continuation and runs its invokeSuspend(). Variants 2 and 4 take the receiver coroutine scope,
 * which create() stores in first.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import fr.sydetia.passeur.PasseurApp;
import fr.sydetia.passeur.install.InstallResultReceiver;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class InstallWorker extends SuspendLambdaBase {
    /**
     * Chooses the body in create() and invokeSuspend(): values 0 to 4 have their own case, and any
     * other value runs the navigation case.
     */
    public final int variant;
    /**
     * Not final because create() fills it with the receiver scope for variants 2 and 4.
     */
    public Object first;
    public final Object second;
    public final Object third;

    public InstallWorker(Object first, Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // Variants 1 and 5 drop the body's return value and return Unit; the other variants pass
        // it on to the caller.
        switch (i) {
            case 0:
                return ((InstallWorker) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1: {
                InstallWorker worker = (InstallWorker) create(continuation, coroutineScope);
                worker.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((InstallWorker) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 3:
                return ((InstallWorker) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((InstallWorker) create(continuation, coroutineScope)).invokeSuspend(unit);
            default: {
                InstallWorker worker = (InstallWorker) create(continuation, coroutineScope);
                worker.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int i = this.variant;
        Object third = this.third;
        Object second = this.second;
        switch (i) {
            case 0:
                return new InstallWorker((InstallScope) this.first, (InstallRequest) second, (InstallKind) third, continuation, 0);
            case 1:
                return new InstallWorker((MutableState) this.first, (ScreenModel) second, (ExcludedSet) third, continuation, 1);
            case 2: {
                // Variants 2 and 4 use the four-argument constructor, and the scope passed in as
                // value becomes first.
                InstallWorker worker = new InstallWorker((String) second, (FileBrowserViewModel) third, continuation, 2);
                worker.first = value;
                return worker;
            }
            case 3:
                return new InstallWorker((FileBrowserViewModel) this.first, (String) second, (FileResult) third, continuation, 3);
            case 4: {
                InstallWorker worker = new InstallWorker((UpdateSource) second, (TargetSubject) third, continuation, 4);
                worker.first = value;
                return worker;
            }
            default:
                return new InstallWorker((String) this.first, (NavHostController) second, (Function0) third, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.variant) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    InstallScope installer = (InstallScope) this.first;
                    PasseurApp app = installer.app;
                    PackageInstaller packageInstaller = app.getPackageManager().getPackageInstaller();
                    packageInstaller.getClass();
                    InstallRequest request = (InstallRequest) this.second;
                    File baseApk = request.baseFile;
                    String packageName = request.packageName;
                    // The base APK comes first, before the splits, because the write loop names
                    // the entry at index 0 base.apk.
                    ArrayList<File> files = ListUtils.plus(CollectionsKt.listOf(baseApk), request.splitFiles);
                    List<File> obbFiles = request.obbFiles;
                    // OBB files are copied to Android/obb/<package> on external storage. Any
                    // failure in that copy is swallowed, so the install still goes ahead.
                    if (!obbFiles.isEmpty()) {
                        try {
                            File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/".concat(packageName));
                            obbDir.mkdirs();
                            for (File obb : obbFiles) {
                                String name = obb.getName();
                                name.getClass();
                                // OBB files are stored with a prefix up to the first underscore, which is dropped here.
                                int underscore = StringHelper.indexOf(name, '_', 0, 6);
                                // For example, a file named "x_main.obb" becomes "main.obb", and a
                                // name with no underscore is kept whole.
                                String targetName = underscore == -1 ? name : name.substring(underscore + 1, name.length());
                                FileUtils.copyTo(obb, new File(obbDir, targetName), true, 4);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                    sessionParams.setAppPackageName(packageName);
                    Iterator it = files.iterator();
                    // The declared session size is the sum of all APK lengths; for example, files
                    // of 10 and 20 bytes give 30.
                    long totalSize = 0;
                    while (it.hasNext()) {
                        totalSize += ((File) it.next()).length();
                    }
                    sessionParams.setSize(totalSize);
                    // These extra options are applied only on Android 12 (API 31) and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        InstallParams.applyApi31Options(sessionParams);
                    }
                    int sessionId = packageInstaller.createSession(sessionParams);
                    // This mapping depends on the declaration order of InstallKind: 0 (NEW) is
                    // INSTALL, 1 and 2 are UPDATE, 3 is DOWNGRADE, and any other value throws.
                    int ordinal = ((InstallKind) this.third).ordinal();
                    String kind = "UPDATE";
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 2) {
                            kind = "UPDATE";
                        } else if (ordinal == 3) {
                            kind = "DOWNGRADE";
                        } else {
                            ContractErrors.throwNoWhenBranch();
                            return null;
                        }
                    } else {
                        kind = "INSTALL";
                    }
                    // From here on, any throw closes the session through closeFinally before it is
                    // rethrown.
                    PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                    try {
                        int i = 0;
                        for (File apk : files) {
                            // Guards against the counter wrapping negative after Integer.MAX_VALUE
                            // entries.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            FileInputStream input = new FileInputStream(apk);
                            String entryName;
                            // Entries are named by position: with three files, the third is
                            // written as split_2.apk.
                            if (i == 0) {
                                entryName = "base.apk";
                            } else {
                                entryName = "split_" + i + ".apk";
                            }
                            try {
                                // The stream is opened at offset 0 with the file's exact length,
                                // and fsync flushes the data to the session before the stream is
                                // closed.
                                OutputStream output = session.openWrite(entryName, 0, apk.length());
                                try {
                                    StreamUtils.copy(input, output, 65536);
                                    session.fsync(output);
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
                            i++;
                        }
                        // The broadcast carries the request details to InstallResultReceiver.
                        // Using sessionId as the request code gives each session its own
                        // PendingIntent, and FLAG_MUTABLE lets the installer add its status extras
                        // when it fires.
                        Intent intent = new Intent(app, InstallResultReceiver.class);
                        intent.setAction(InstallResultReceiver.ACTION_INSTALL_RESULT);
                        intent.putExtra("pkg", packageName);
                        intent.putExtra("label", request.label);
                        intent.putExtra("vname", request.versionName);
                        intent.putExtra("vcode", request.versionCode);
                        intent.putExtra("sha", request.sha);
                        intent.putExtra("path", request.sourceFile.getAbsolutePath());
                        intent.putExtra("kind", kind);
                        session.commit(PendingIntent.getBroadcast(app, sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
                        session.close();
                        // On success the new session id is returned boxed; commit() only starts
                        // the install, and the outcome arrives later through the broadcast.
                        return new Integer(sessionId);
                    } catch (Throwable e) {
                        Closer.closeFinally(session, e);
                        throw e;
                    }
                case 1:
                    ResultKt.throwOnFailure(result);
                    // Each entry is finished unless the transition list still contains it or the
                    // excluded set holds it.
                    for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) ((MutableState) this.first).getValue()) {
                        ScreenModel screenModel = (ScreenModel) this.second;
                        if (!((List) screenModel.getState().transitions.flow.getValue()).contains(entry)) {
                            ExcludedSet set = (ExcludedSet) this.third;
                            if (!set.contains(entry)) {
                                screenModel.getState().finish(entry);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(result);
                    try {
                        // The name is trimmed, then slashes and backslashes become underscores;
                        // for example, " a/b\c " becomes "a_b_c".
                        String folderName = StringMatch.replace(StringHelper.trim((String) this.second).toString(), '/', '_').replace('\\', '_');
                        folderName.getClass();
                        // Checks run in order: empty name, folder already exists, then mkdirs
                        // failing. Each failure throws a localized message that the catch below
                        // turns into the return value.
                        if (folderName.length() > 0) {
                            FileBrowserViewModel viewModel = (FileBrowserViewModel) this.third;
                            File folder = new File((File) viewModel.currentDir.getValue(), folderName);
                            if (!folder.exists()) {
                                if (folder.mkdirs()) {
                                    Context context = viewModel.context;
                                    Collection paths = CollectionsKt.listOf(folder.getAbsolutePath());
                                    if (!paths.isEmpty()) {
                                        try {
                                            // Duplicates are dropped through a LinkedHashSet
                                            // before the media scan, and a failed scan is ignored
                                            // because the folder already exists.
                                            MediaScannerConnection.scanFile(context.getApplicationContext(), (String[]) ListUtils.toList(new LinkedHashSet(paths)).toArray(new String[0]), null, null);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    // This variant returns either an error message string or null.
                                    Throwable error = Results.exceptionOrNull(Unit.INSTANCE);
                                    if (error != null) {
                                        return error.getMessage();
                                    }
                                    return null;
                                }
                                throw new IllegalStateException(ResourceStrings.get(2131558600).toString());
                            }
                            throw new IllegalArgumentException(ResourceStrings.get(2131558581).toString());
                        }
                        throw new IllegalArgumentException(ResourceStrings.get(2131558686).toString());
                    } catch (Throwable e) {
                        Throwable error = Results.exceptionOrNull(Results.failure(e));
                        if (error != null) {
                            return error.getMessage();
                        }
                        return null;
                    }
                case 3:
                    ResultKt.throwOnFailure(result);
                    File dir = (File) ((FileBrowserViewModel) this.first).currentDir.getValue();
                    String query = (String) this.second;
                    boolean showHidden = ((FileResult) this.third).showHidden;
                    dir.getClass();
                    query.getClass();
                    // Lowercasing with Locale.ROOT on both the query and the file names makes
                    // matching case-insensitive, independent of the device locale; a blank query
                    // returns an empty list without walking.
                    String needle = StringHelper.trim(query).toString().toLowerCase(Locale.ROOT);
                    needle.getClass();
                    if (needle.length() == 0) {
                        return CollectionsKt.emptyList();
                    }
                    ArrayList matches = new ArrayList();
                    // The walk is top-down, and the FileFilter built from showHidden and dir
                    // decides which directories are entered.
                    Iterator walker = FilesKt.walkTopDown(dir).onEnter(new FileFilter(showHidden, dir, 1)).iterator();
                    while (walker.hasNext()) {
                        File file = (File) walker.next();
                        // Search results are capped at 300 entries.
                        if (matches.size() >= 300) {
                            break;
                        }
                        // The root directory itself is never listed as a match.
                        if (!StringUtils.areEqual(file, dir)) {
                            String name = file.getName();
                            name.getClass();
                            String lowerName = name.toLowerCase(Locale.ROOT);
                            lowerName.getClass();
                            if (StringHelper.contains(lowerName, needle)) {
                                // Names starting with a dot are left out unless showHidden is set;
                                // for example, ".cache" is skipped for the query "cache".
                                if (showHidden || !StringMatch.startsWith(file.getName(), ".", false)) {
                                    matches.add(AppUtils.describeFile(file, false));
                                }
                            }
                        }
                    }
                    return matches;
                case 4:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    UpdateSource source = (UpdateSource) this.second;
                    TargetSubject target = (TargetSubject) this.third;
                    CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                    // Both TransferBlock jobs share the scope and the UNDISPATCHED start and
                    // differ only in their last argument. Only the second launch's result is
                    // returned.
                    BuildersKt.launch(scope, null, coroutineStart, new TransferBlock(source, target, null, 1), 1);
                    return BuildersKt.launch(scope, null, coroutineStart, new TransferBlock(source, target, null, 2), 1);
                default:
                    ResultKt.throwOnFailure(result);
                    String route = (String) this.first;
                    // A null route does nothing, and the callback is not invoked either.
                    if (route != null) {
                        NavHostController navController = (NavHostController) this.second;
                        Function0 callback = (Function0) this.third;
                        List<Candidate> candidates = StringUtils.candidates();
                        boolean found = false;
                        // Navigation happens only if the route matches a known candidate;
                        // otherwise the callback still runs.
                        if (!candidates.isEmpty()) {
                            Iterator iterator = candidates.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                } else if (((Candidate) iterator.next()).route.equals(route)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (found) {
                            NavBackStackEntry current = navController.getCurrentBackStackEntry();
                            String currentRoute = null;
                            if (current != null && current.getDestination() != null) {
                                currentRoute = (String) current.getDestination().getRoute();
                            }
                            // Navigation is skipped when the current destination already has this
                            // route, so the same screen is not pushed twice.
                            if (!StringUtils.areEqual(currentRoute, route)) {
                                navController.navigate(route, NavOptionsBuilderKt.navOptions(new Marker(27, (byte) 0)));
                            }
                        }
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, even a checked one; the throw keyword
            // only tells the compiler the path ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * first is left null here until create() sets it to the scope.
     */
    public InstallWorker(Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.second = second;
        this.third = third;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchecked.
        throw (T) thrown;
    }
}
