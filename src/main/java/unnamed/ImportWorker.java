/*
 * Runs nine coroutine bodies behind one suspend-lambda class, chosen by caseId: importing an APK
 * or bundle from an Intent, swapping a session job, running a block on a pooled SQLite connection,
 * comparing data-store states, hashing a file, listing and sorting a directory, scanning two
 * folders for installable APKs, running a block interruptibly on the calling thread, and launching
 * a block and waiting for its deferred result. A caller holds a template instance, and invoke
 * casts the receiver, asks create for a fresh copy carrying input and extra, and runs
 * invokeSuspend on that copy with Unit. invokeSuspend then picks the body from caseId, and any
 * throwable from it leaves through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.sqlite.SQLiteConnection;

import java.io.File;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import sun.misc.Unsafe;

/**
 * One class holds several bodies selected by caseId; create builds a fresh instance per call and
 * invokeSuspend runs the chosen body.
 */
public final class ImportWorker extends SuspendLambdaBase {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;

    /**
     * Set by the four-argument constructor for cases 0, 5 and 6, and by create from the receiver
     * for every other case; each body reads it as its first value.
     */
    public Object input;

    /**
     * The captured value; its type depends on caseId, such as an Intent in case 0, a FileEntry in
     * case 4 or a Context in case 6.
     */
    public final Object extra;

    /**
     * Used by create for cases 0, 5 and 6, whose bodies need both a captured input and extra and
     * do not take the receiver.
     */
    public ImportWorker(Object input, Object extra, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Each case casts the receiver to the type its body expects, then runs the fresh copy from create,
     * so this instance's fields are never changed by a call.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int caseId = this.caseId;
        // Unit is the starting result handed to the fresh copy's invokeSuspend.
        Unit unit = Unit.INSTANCE;
        // Cases that share a receiver type still have separate branches; the default branch covers
        // case 8 and any id outside 0 to 7.
        switch (caseId) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            case 1:
                {
                    KeyedContextScope scope = (KeyedContextScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            case 2:
                {
                    ConnectionReceiver source = (ConnectionReceiver) receiver;
                    return ((ImportWorker) create((Continuation) completion, source)).invokeSuspend(unit);
                }
            case 3:
                {
                    DataStoreState current = (DataStoreState) receiver;
                    return ((ImportWorker) create((Continuation) completion, current)).invokeSuspend(unit);
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            case 7:
                {
                    KeyedContextScope scope = (KeyedContextScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
            default:
                {
                    KeyedContextScope scope = (KeyedContextScope) receiver;
                    return ((ImportWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int caseId = this.caseId;
        Object extra = this.extra;
        // Cases 0, 5 and 6 copy this.input and ignore value; every other case stores value, the
        // receiver given to invoke, as the new instance's input, and all cases keep the same
        // extra.
        switch (caseId) {
            case 0:
                return new ImportWorker((ApkImportViewModel) this.input, (Intent) extra, completion, 0);
            case 1:
                {
                    ImportWorker worker = new ImportWorker((SessionMutexHolder) extra, completion, 1);
                    worker.input = value;
                    return worker;
                }
            case 2:
                {
                    ImportWorker worker = new ImportWorker(completion, (ConnectionBlock) extra);
                    worker.input = value;
                    return worker;
                }
            case 3:
                {
                    ImportWorker worker = new ImportWorker((DataStoreState) extra, completion, 3);
                    worker.input = value;
                    return worker;
                }
            case 4:
                {
                    ImportWorker worker = new ImportWorker((FileEntry) extra, completion, 4);
                    worker.input = value;
                    return worker;
                }
            case 5:
                return new ImportWorker((File) this.input, (FileResult) extra, completion, 5);
            case 6:
                return new ImportWorker((FileResult) this.input, (Context) extra, completion, 6);
            case 7:
                {
                    ImportWorker worker = new ImportWorker((InterruptibleBlock) extra, completion, 7);
                    worker.input = value;
                    return worker;
                }
            default:
                {
                    // The default branch always builds caseId 8, whatever id this instance holds.
                    ImportWorker worker = new ImportWorker((Function2) extra, completion, 8);
                    worker.input = value;
                    return worker;
                }
        }
    }

    /**
     * Each body passes resultValue to FailureChecks.throwOnFailure; any throwable leaving a body is rethrown unchanged by
     * rethrow.
     */
    @Override
    public final Object invokeSuspend(Object resultValue) {
        try {
            int caseId = this.caseId;
            // Returned as is by case 5 when the directory cannot be listed, and added by case 6
            // for a root that cannot be listed.
            List listing = CollectionsKt.emptyList();
            // Shared counter: case 1 sets it to 1 on success, case 3 reads it as false, and case 5
            // uses it as its loop index starting from 0.
            int i = 0;
            // Only the default case sets and returns this.
            Object outcome = null;
            Object extra = this.extra;
            switch (caseId) {
                case 0:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        ApkImportViewModel viewModel = (ApkImportViewModel) this.input;
                        Intent intent = (Intent) extra;
                        Object result;
                        resolved: {
                            // Any failure below, including the explicit throws, is caught and
                            // returned as a Result failure instead of thrown.
                            try {
                                Uri data = intent.getData();
                                if (data == null) {
                                    String message = ResourceStrings.get(2131558561).toString();
                                    throw new IllegalStateException(message);
                                }
                                // The display name, not the URI path, decides the route below.
                                String name = viewModel.getDisplayName(data);
                                // Bundle names and names ending in ".zip" (any case) go
                                // straight to parseApk; anything else must be a file or content
                                // URI.
                                if (!BundleExtractor.isBundleExtension(name) && !StringMatch.endsWith(name, ".zip", true)) {
                                    String scheme = data.getScheme();
                                    unsupported: {
                                        // A null scheme skips both branches and falls through to
                                        // the unsupported-scheme error below.
                                        if (scheme != null) {
                                            // 3143036 and 951530617 are the hash codes of "file" and "content"
                                            int hashCode = scheme.hashCode();
                                            File file;
                                            if (hashCode != 3143036) {
                                                if (hashCode != 951530617 || !scheme.equals("content")) {
                                                    break unsupported;
                                                }
                                                // For a content URI, the File that copyToCache
                                                // returns is the one checked and read.
                                                file = viewModel.copyToCache(data);
                                            } else {
                                                if (!scheme.equals("file")) {
                                                    break unsupported;
                                                }
                                                // For a file URI the path is used in place; a URI
                                                // without a path fails with
                                                // IllegalArgumentException, which the catch turns
                                                // into a failure.
                                                String path = data.getPath();
                                                if (path == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                file = new File(path);
                                            }
                                            // Missing or zero-length files are rejected, so for
                                            // example a 0-byte file ends as a failure Result
                                            // rather than being read.
                                            if (!file.exists() || file.length() <= 0L) {
                                                String message = ResourceStrings.get(2131558660).toString();
                                                throw new IllegalArgumentException(message);
                                            }
                                            // A null from read is turned into a failure as well.
                                            result = InstallRequestReader.read(viewModel.app, file);
                                            if (result == null) {
                                                String message = ResourceStrings.get(2131558688).toString();
                                                throw new IllegalStateException(message);
                                            }
                                            // Skips parseApk: the read result is the value
                                            // returned.
                                            break resolved;
                                        }
                                    }
                                    // Reached for a null scheme or any scheme other than file and
                                    // content, for example an http URI whose name does not end in
                                    // .zip; the scheme is formatted into the message.
                                    String message = ResourceStrings.get(2131558736, data.getScheme()).toString();
                                    throw new IllegalStateException(message);
                                }
                                // Its return value is passed back as is, without the file
                                // existence and length check.
                                result = viewModel.parseApk(data);
                            } catch (Throwable e) {
                                result = Results.failure(e);
                            }
                        }
                        return result;
                    }
                case 1:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        KeyedContextScope scope = (KeyedContextScope) this.input;
                        SessionMutexHolder holder = (SessionMutexHolder) extra;
                        // Takes whatever was in holder.b and empties the slot in one atomic step,
                        // so two callers cannot both take the same previous value.
                        MutexSession previous = (MutexSession) holder.b.getAndSet(null);
                        AtomicReference jobRef = holder.b;
                        // The new job is given the previous value and the holder, and it is
                        // launched before the store below is attempted.
                        Job job = LaunchBuilders.N(scope, null, null, new SessionLambda(previous, holder, null, 16), 3);
                        // Stores the new job only while the slot is still empty
                        while (true) {
                            // A successful swap returns true; if another value was stored
                            // meanwhile the loop returns false and leaves that value in place, and
                            // a slot found empty after a failed swap is retried.
                            if (jobRef.compareAndSet(null, job)) {
                                i = 1;
                            } else if (jobRef.get() == null) {
                                continue;
                            }
                            return i != 0;
                        }
                    }
                case 2:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        ConnectionReceiver source = (ConnectionReceiver) this.input;
                        // Throws NullPointerException when the receiver is null, before the cast.
                        source.getClass();
                        // The receiver must be a PooledConnection; any other ConnectionReceiver
                        // fails here with ClassCastException.
                        SQLiteConnection value = ((PooledConnection) source).b();
                        // The block's result becomes this body's result.
                        return ((ConnectionBlock) extra).l(value);
                    }
                case 3:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        // Example: a current Data with a equal to 3 against an extra Data with a
                        // equal to 5 gives true; a current that is not a Data gives false, since i
                        // is still 0.
                        DataStoreState current = (DataStoreState) this.input;
                        // True only when current is a Data whose a is at most that of extra; extra
                        // is cast to Data unconditionally.
                        return current instanceof Data && ((Data) current).a <= ((Data) (DataStoreState) extra).a ? true : i != 0;
                    }
                case 4:
                    {
                        CoroutineScope scope = (CoroutineScope) this.input;
                        FailureChecks.throwOnFailure(resultValue);
                        FileEntry entry = (FileEntry) extra;
                        Object result;
                        // Any throwable from hashing is caught into a failure Result instead of
                        // leaving the body.
                        try {
                            result = AppUtils.sha256Hex(entry.file);
                        } catch (Throwable e) {
                            result = Results.failure(e);
                        }
                        // A failure becomes the fixed text "illisible"; otherwise whatever
                        // sha256Hex returned is passed on.
                        return result instanceof Result.Failure ? "illisible" : result;
                    }
                case 5:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        File dir = (File) this.input;
                        FileResult settings = (FileResult) extra;
                        SortOrder sortOrder = settings.sortOrder;
                        boolean showHidden = settings.showHidden;
                        // Both getClass calls throw NullPointerException early if dir or sortOrder
                        // is null.
                        dir.getClass();
                        sortOrder.getClass();
                        // listFiles returns null for a non-directory or on an I/O error; the
                        // default empty listing is then returned.
                        File[] files = dir.listFiles();
                        if (files != null) {
                            ArrayList list = new ArrayList<>();
                            for (File file : files) {
                                // When hidden entries are not shown, names starting with "."
                                // are skipped.
                                if (!showHidden) {
                                    String name = file.getName();
                                    name.getClass();
                                    if (StringMatch.startsWith(name, ".", false)) {
                                        continue;
                                    }
                                }
                                list.add(file);
                            }
                            // Sized to the filtered count, since each kept file maps to exactly
                            // one entry.
                            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                            int size = list.size();
                            // i starts at 0 here because nothing earlier in this case has changed
                            // it.
                            while (i < size) {
                                Object item = list.get(i);
                                i++;
                                File file = (File) item;
                                file.getClass();
                                // describeFile is called with true for every entry.
                                entries.add(AppUtils.describeFile(file, true));
                            }
                            // Example: with showHidden false, a folder holding .nomedia, a.apk and
                            // b.zip yields two described entries, which are then ordered by
                            // sortOrder.
                            listing = AppUtils.sortFiles(entries, sortOrder);
                        }
                        return listing;
                    }
                case 6:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        File[] files = new File[2];
                        String rootPath = ((FileResult) this.input).directory;
                        // rootPath comes from the FileResult input; the public Downloads directory
                        // is always the second root.
                        files[0] = new File(rootPath);
                        files[1] = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // Both roots are scanned in order, rootPath first; a root that cannot be
                        // listed contributes an empty list instead.
                        ArrayList list = new ArrayList<>();
                        for (File file : Arrays.asList(files)) {
                            // Only children that FileListFilter(1) accepts are collected.
                            File[] children = file.listFiles(new FileListFilter(1));
                            CollectionsKt.addAll(list, children != null ? Arrays.asList(children) : listing);
                        }
                        // Every collected file is read with the Context captured in extra.
                        Context context = (Context) extra;
                        ArrayList candidates = new ArrayList<>();
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object item = list.get(index);
                            index++;
                            File file = (File) item;
                            file.getClass();
                            // Files InstallRequestReader cannot read give no candidate rather than failing
                            // the scan.
                            InstallRequest request = InstallRequestReader.read(context, file);
                            ApkCandidate candidate;
                            if (request != null) {
                                String version = request.versionName;
                                String label = request.label;
                                // Only status kinds with ordinal 2 or 3 give a candidate, each
                                // with its own status string; every other kind drops the file.
                                int ordinal = InstallRequestReader.status(context, request).kind.ordinal();
                                if (ordinal == 2) {
                                    // Example: label Notes and version 1.4 give the title "Notes
                                    // 1.4".
                                    String title = label + " " + version;
                                    String status = ResourceStrings.get(2131558603);
                                    candidate = new ApkCandidate(file, title, status);
                                } else if (ordinal == 3) {
                                    String title = label + " " + version;
                                    String status = ResourceStrings.get(2131558705);
                                    candidate = new ApkCandidate(file, title, status);
                                } else {
                                    candidate = null;
                                }
                            } else {
                                candidate = null;
                            }
                            // Candidates keep the order of the collected list.
                            if (candidate != null) {
                                candidates.add(candidate);
                            }
                        }
                        return candidates;
                    }
                case 7:
                    {
                        KeyedContextScope scope = (KeyedContextScope) this.input;
                        FailureChecks.throwOnFailure(resultValue);
                        KeyedContext coroutineContext = scope.n();
                        InterruptibleBlock block = (InterruptibleBlock) extra;
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The block runs on the calling thread; the state loop lets only
                            // states 0, 2 and 3 through, and any other state goes to ThreadState.p.
                            ThreadState threadState = new ThreadState();
                            // The value from JobAndQueryHelpers.v is kept in threadState.k before
                            // the state is checked.
                            threadState.k = JobAndQueryHelpers.v(JobAndQueryHelpers.r(coroutineContext), true, threadState);
                            while (true) {
                                Unsafe unsafe = UnsafeHolder.a;
                                long stateOffset = ThreadState.l;
                                // The state is read with a volatile read through Unsafe at the
                                // offset held in ThreadState.l.
                                int intVolatile = unsafe.getIntVolatile(threadState, stateOffset);
                                if (intVolatile != 0) {
                                    if (intVolatile != 2 && intVolatile != 3) {
                                        ThreadState.p(intVolatile);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(threadState, stateOffset, intVolatile, 0)) {
                                    continue;
                                }
                                try {
                                    // block.a runs on this thread and its result is returned;
                                    // threadState.o runs afterward whether the block returns or
                                    // throws.
                                    return block.a();
                                } finally {
                                    threadState.o();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is reported as a CancellationException with the
                            // InterruptedException as its cause, so callers see cancellation
                            // rather than a checked exception.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                default:
                    {
                        FailureChecks.throwOnFailure(resultValue);
                        // The dispatcher is looked up under ContextKeys.C in the scope's context;
                        // a missing element throws NullPointerException at getClass, and an
                        // element of another type fails the cast.
                        CoroutineContext.Element element = ((KeyedContextScope) this.input).n().v(ContextKeys.C);
                        element.getClass();
                        LimitableDispatcher interceptor = (LimitableDispatcher) element;
                        CompletableDeferred deferred = CompletableDeferredKt.a();
                        Function2 block = (Function2) extra;
                        // The launched lambda is given both the deferred and the block; the wait
                        // below reads the deferred's state through P.
                        CompleteDeferredLambda launcher = new CompleteDeferredLambda(deferred, block, null, 25);
                        LaunchBuilders.M(GlobalScope.INSTANCE, interceptor, CoroutineStart.UNDISPATCHED, launcher);
                        // An interrupt during the wait is ignored and the wait restarts while the
                        // deferred is still in an Incomplete state.
                        while (deferred.P() instanceof Incomplete) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // Each wait runs AwaitDeferredLambda on the interceptor, and its
                                // return value is returned at once.
                                outcome = RunBlockingBuilder.A(interceptor, new AwaitDeferredLambda(deferred, null, 12));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return outcome;
                        }
                        // Reached only when the deferred left Incomplete before a wait returned; a
                        // CompletedExceptionally state rethrows its a, anything else is unwrapped by StateUnboxer.a.
                        Object state = deferred.P();
                        if (!(state instanceof Incomplete)) {
                            if (state instanceof CompletedExceptionally) {
                                throw ((CompletedExceptionally) state).a;
                            }
                            outcome = StateUnboxer.a(state);
                        } else {
                            // Reached only if the state read again after the loop is still
                            // Incomplete.
                            StdlibError.s("This job has not completed yet");
                        }
                        return outcome;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * input stays null here; create sets it from the receiver.
     */
    public ImportWorker(Object extra, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.extra = extra;
    }

    /**
     * Case 2 only; caseId is fixed rather than passed, and input is set later by create.
     */
    public ImportWorker(Continuation completion, ConnectionBlock extra) {
        super(2, completion);
        this.caseId = 2;
        this.extra = extra;
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
