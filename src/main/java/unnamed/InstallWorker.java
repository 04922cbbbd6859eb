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

/**
 * One coroutine body class that runs one of six tasks, chosen by variant: 0 installs packages, 1
 * finishes entries, 2 creates a folder, 3 searches files, 4 starts two transfers and 5 navigates.
 * What first, second and third hold depends on the variant.
 */
public final class InstallWorker extends SuspendLambdaBase {
    public final int variant;
    public Object first;
    public final Object second;
    public final Object third;

    public InstallWorker(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Variants 1 and 5 always return Unit and drop the body's result; the others pass the
        // body's result through.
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
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.variant;
        Object obj2 = this.third;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                return new InstallWorker((InstallScope) this.first, (InstallRequest) obj3, (InstallKind) obj2, continuation, 0);
            case 1:
                return new InstallWorker((MutableState) this.first, (ScreenModel) obj3, (ExcludedSet) obj2, continuation, 1);
            case 2: {
                InstallWorker worker = new InstallWorker((String) obj3, (FileBrowserViewModel) obj2, continuation, 2);
                worker.first = obj;
                return worker;
            }
            case 3:
                return new InstallWorker((FileBrowserViewModel) this.first, (String) obj3, (FileResult) obj2, continuation, 3);
            case 4: {
                InstallWorker worker = new InstallWorker((UpdateSource) obj3, (TargetSubject) obj2, continuation, 4);
                worker.first = obj;
                return worker;
            }
            default:
                return new InstallWorker((String) this.first, (NavHostController) obj3, (Function0) obj2, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    InstallScope installScope = (InstallScope) this.first;
                    Context context = (Context) installScope.app;
                    PasseurApp passeurApp = (PasseurApp) installScope.app;
                    PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                    packageInstaller.getClass();
                    InstallRequest request = (InstallRequest) this.second;
                    File file = request.baseFile;
                    String packageName = request.packageName;
                    // The base file goes first so that it is written at index 0 under the name
                    // base.apk.
                    ArrayList<File> files = ListUtils.plus(CollectionsKt.listOf(file), request.splitFiles);
                    List<File> list = request.obbFiles;
                    // OBB copying is best effort: any failure is swallowed and the package install
                    // still goes ahead.
                    if (!list.isEmpty()) {
                        try {
                            File file2 = new File(Environment.getExternalStorageDirectory(), "Android/obb/".concat(packageName));
                            file2.mkdirs();
                            for (File file3 : list) {
                                String name = file3.getName();
                                name.getClass();
                                // OBB files are stored with a prefix up to the first underscore, which is dropped here.
                                int underscore = StringHelper.indexOf(name, '_', 0, 6);
                                // For example, "abc_main.obb" is copied as "main.obb". A name with
                                // no underscore is kept unchanged.
                                String substring = underscore == -1 ? name : name.substring(underscore + 1, name.length());
                                FileUtils.copyTo(file3, new File(file2, substring), true, 4);
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // Mode 1 is MODE_FULL_INSTALL.
                    PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(1);
                    sessionParams.setAppPackageName(packageName);
                    Iterator it = files.iterator();
                    // The declared size counts only base and split files, not OBBs. For example, a
                    // 40 MB base and two 5 MB splits give 50 MB.
                    long j = 0;
                    while (it.hasNext()) {
                        j += ((File) it.next()).length();
                    }
                    sessionParams.setSize(j);
                    if (Build.VERSION.SDK_INT >= 31) {
                        InstallParams.applyApi31Options(sessionParams);
                    }
                    int createSession = packageInstaller.createSession(sessionParams);
                    // This mapping depends on the declaration order of InstallKind: 0 is INSTALL,
                    // 1 and 2 are UPDATE, 3 is DOWNGRADE, and any other value throws.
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
                    PackageInstaller.Session openSession = packageInstaller.openSession(createSession);
                    // On any failure the session is closed and the error is rethrown, so no result
                    // broadcast is sent.
                    try {
                        int i = 0;
                        for (File file4 : files) {
                            // Guards the running index against int overflow.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            FileInputStream fileInputStream = new FileInputStream(file4);
                            String entryName;
                            // Entry names must be unique within a session: base.apk, then
                            // split_1.apk, split_2.apk and so on.
                            if (i == 0) {
                                entryName = "base.apk";
                            } else {
                                entryName = "split_" + i + ".apk";
                            }
                            try {
                                OutputStream openWrite = openSession.openWrite(entryName, 0, file4.length());
                                try {
                                    StreamUtils.copy(fileInputStream, openWrite, 65536);
                                    // The data is synced before the stream is closed, so the whole
                                    // file is on disk before commit.
                                    openSession.fsync(openWrite);
                                } catch (Throwable th2) {
                                    Closer.closeFinally(openWrite, th2);
                                    throw th2;
                                }
                                openWrite.close();
                            } catch (Throwable th3) {
                                Closer.closeFinally(fileInputStream, th3);
                                throw th3;
                            }
                            fileInputStream.close();
                            i++;
                        }
                        // The receiver is told the result through these extras. The action string
                        // must match what InstallResultReceiver handles.
                        Intent intent = new Intent((Context) passeurApp, InstallResultReceiver.class);
                        intent.setAction(InstallResultReceiver.ACTION_INSTALL_RESULT);
                        intent.putExtra("pkg", packageName);
                        intent.putExtra("label", request.label);
                        intent.putExtra("vname", request.versionName);
                        intent.putExtra("vcode", request.versionCode);
                        intent.putExtra("sha", request.sha);
                        intent.putExtra("path", request.sourceFile.getAbsolutePath());
                        intent.putExtra("kind", kind);
                        // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
                        openSession.commit(PendingIntent.getBroadcast((Context) passeurApp, createSession, intent, 167772160).getIntentSender());
                        openSession.close();
                        // Returns the session id.
                        return new Integer(createSession);
                    } catch (Throwable th4) {
                        Closer.closeFinally(openSession, th4);
                        throw th4;
                    }
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // Finishes every entry in the state that is neither among the current
                    // transitions nor in the excluded set.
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
                    ResultKt.throwOnFailure(obj);
                    // Every error below is caught and returned as its message. On success null is
                    // returned.
                    try {
                        // Trims the name and replaces both slash kinds so it stays one path
                        // component. For example, " a/b\c " becomes "a_b_c".
                        String replace = StringMatch.replace(StringHelper.trim((String) this.second).toString(), '/', '_').replace('\\', '_');
                        replace.getClass();
                        // Checks in order: an empty name, then an existing target, then a mkdirs
                        // failure, each with its own message.
                        if (replace.length() > 0) {
                            FileBrowserViewModel viewModel = (FileBrowserViewModel) this.third;
                            File file5 = new File((File) viewModel.currentDir.getValue(), replace);
                            if (!file5.exists()) {
                                if (file5.mkdirs()) {
                                    Context context2 = viewModel.context;
                                    Collection paths = CollectionsKt.listOf(file5.getAbsolutePath());
                                    if (!paths.isEmpty()) {
                                        try {
                                            // The media scan is best effort; a failure does not
                                            // undo the created folder.
                                            MediaScannerConnection.scanFile(context2.getApplicationContext(), (String[]) ListUtils.toList(new LinkedHashSet(paths)).toArray(new String[0]), null, null);
                                        } catch (Throwable unused2) {
                                        }
                                    }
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
                    } catch (Throwable th5) {
                        Throwable error2 = Results.exceptionOrNull(Results.failure(th5));
                        if (error2 != null) {
                            return error2.getMessage();
                        }
                        return null;
                    }
                case 3:
                    ResultKt.throwOnFailure(obj);
                    File file6 = (File) ((FileBrowserViewModel) this.first).currentDir.getValue();
                    String str3 = (String) this.second;
                    boolean showHidden = ((FileResult) this.third).showHidden;
                    file6.getClass();
                    str3.getClass();
                    // The query is trimmed and lowercased with Locale.ROOT so matching does not
                    // depend on the device locale. A blank query returns an empty result without
                    // walking the tree.
                    String lowerCase = StringHelper.trim(str3).toString().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    if (lowerCase.length() == 0) {
                        return CollectionsKt.emptyList();
                    }
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = FilesKt.walkTopDown(file6).onEnter(new FileFilter(showHidden, file6, 1)).iterator();
                    while (it2.hasNext()) {
                        File next = (File) it2.next();
                        // Search results are capped at 300 entries.
                        if (arrayList.size() >= 300) {
                            // The size check comes before adding, so at most 300 items are
                            // returned.
                            break;
                        }
                        // The starting directory itself is never listed as a match.
                        if (!StringUtils.areEqual(next, file6)) {
                            String name2 = next.getName();
                            name2.getClass();
                            String lowerCase2 = name2.toLowerCase(Locale.ROOT);
                            lowerCase2.getClass();
                            if (StringHelper.contains(lowerCase2, lowerCase)) {
                                // Names starting with "." are skipped unless hidden files are
                                // shown.
                                if (showHidden || !StringMatch.startsWith(next.getName(), ".", false)) {
                                    arrayList.add(AppUtils.describeFile(next, false));
                                }
                            }
                        }
                    }
                    return arrayList;
                case 4:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                    UpdateSource source = (UpdateSource) this.second;
                    TargetSubject target = (TargetSubject) this.third;
                    CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                    // Both blocks start UNDISPATCHED, so each runs in the caller's thread up to
                    // its first suspension. Only the second Job is returned.
                    BuildersKt.launch(coroutineScope2, null, coroutineStart, new TransferBlock(source, target, null, 1), 1);
                    return BuildersKt.launch(coroutineScope2, null, coroutineStart, new TransferBlock(source, target, null, 2), 1);
                default:
                    ResultKt.throwOnFailure(obj);
                    String route = (String) this.first;
                    // A null route does nothing, and the callback is not invoked.
                    if (route != null) {
                        NavHostController packageState = (NavHostController) this.second;
                        Function0 callback = (Function0) this.third;
                        List<Candidate> candidates = StringUtils.candidates();
                        boolean found = false;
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
                        // Navigates only to a route listed among the candidates, and only when it
                        // is not already the top destination. The callback still runs when no
                        // navigation happens.
                        if (found) {
                            NavBackStackEntry current = packageState.getCurrentBackStackEntry();
                            String currentRoute = null;
                            if (current != null && current.getDestination() != null) {
                                currentRoute = (String) current.getDestination().getRoute();
                            }
                            if (!StringUtils.areEqual(currentRoute, route)) {
                                packageState.navigate(route, NavOptionsBuilderKt.navOptions(new Marker(27, (byte) 0)));
                            }
                        }
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, including checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Leaves first null; create fills it with the scope for variants 2 and 4.
     */
    public InstallWorker(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.second = obj;
        this.third = obj2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
