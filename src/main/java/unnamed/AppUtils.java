/*
 * AppUtils bundles unrelated helpers, and each instance's int kind selects how its interface
 * methods behave: equality checks, default density and layout direction, protobuf message-info
 * lookup, worker creation, display bounds and word ranges. The static methods cover file work
 * (free names, copy, move, rename, size text, SHA-256 hashing, describing and sorting entries),
 * reading and writing preferences as a protobuf map, a Compose divider, and window metrics. The
 * static block builds shared instances once, and kind is their only per-instance state.
 * copyIntoDirectory and moveIntoDirectory first reject nesting a directory in itself, then get a
 * free destination name from createUniqueFileInDirectory. getWindowBounds unwraps a context and,
 * on API 28, hands an Activity to the kind-2 instance's getDisplayBounds.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.datastore.core.CorruptionException;
import androidx.work.WorkerParameters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public final class AppUtils implements BoundsCalculator, SnapshotMutationPolicy, DrawEnvironment, StateClearer,
        NeverEqualCheck, WordBoundaryProvider, WindowMetricsSource, MessageInfoSource, WorkerSource {
    /**
     * Fixed at construction. Of the methods here, only equivalent and toString branch on it, for
     * kinds 20 and 23; every other method behaves the same for all kinds.
     */
    public final int kind;
    public static final AppUtils uniqueSentinelOne;
    public static final AppUtils uniqueSentinelTwo;
    public static final ContractErrors sizeComparator;
    public static final AppUtils uniqueSentinelFour;
    public static final TimestampFormat timestampFormatter;
    public static final ByteCodec byteCodecFirst;
    public static final ByteCodec byteCodecSecond;
    public static final ByteCodec byteCodecThird;
    public static final ByteCodec byteCodecFourth;
    public static final LambdaTransform prefsCodec;
    public static final EmptyCodec emptyCodecFirst;
    public static final EmptyCodec emptyCodecSecond;
    public static final EmptyCodec emptyCodecThird;
    /**
     * The only non-final static field; nothing in this class assigns it, so it stays null unless
     * set from outside.
     */
    public static AppUtils sharedInstance;
    public static final AppUtils uniqueSentinelSix;
    public static final AppUtils uniqueSentinelSeven;
    public static final AppUtils uniqueSentinelEight;
    public static final AppUtils uniqueSentinelNine;
    public static final LayoutDirection defaultLayoutDirection;
    public static final SimpleScreenDensity defaultDensity;
    public static final EdgeValues unsetConstraints;
    public static final AppUtils uniqueSentinelTwelve;
    public static final AppUtils uniqueSentinelThirteen;
    public static final AppUtils uniqueSentinelFourteen;
    public static final AppUtils uniqueSentinelFifteen;
    public static final AppUtils uniqueSentinelSixteen;
    public static final CornerSize cornerSizeFirst;
    public static final CornerSize cornerSizeSecond;
    public static final AppUtils uniqueSentinelEighteen;
    public static final AppUtils uniqueSentinelTwenty;
    public static final AppUtils uniqueSentinelTwentyOne;
    public static final EqualityCase equalityFirst;
    public static final EqualityCase equalitySecond;
    public static final EqualityCase equalityThird;
    public static final EqualityCase equalityFourth;
    public static final AppUtils uniqueSentinelTwentyThree;
    public static final AppUtils uniqueSentinelTwentyFour;
    public static final ListOrder listOrderFirst;
    public static final ListOrder listOrderSecond;
    public static final AppUtils uniqueSentinelTwentySix;
    public static final AppUtils uniqueSentinelTwentySeven;
    public static final AppUtils uniqueSentinelTwentyEight;

    static {
        // Each instance gets its own kind, so identity comparison tells them apart. The kind-2
        // instance serves as the API 28 bounds calculator in getWindowBounds.
        uniqueSentinelOne = new AppUtils(1);
        uniqueSentinelTwo = new AppUtils(2);
        sizeComparator = new ContractErrors(10);
        uniqueSentinelFour = new AppUtils(4);
        timestampFormatter = new TimestampFormat(19);
        byteCodecFirst = new ByteCodec(10);
        byteCodecSecond = new ByteCodec(11);
        byteCodecThird = new ByteCodec(12);
        byteCodecFourth = new ByteCodec(13);
        prefsCodec = new LambdaTransform(4);
        emptyCodecFirst = new EmptyCodec(0);
        emptyCodecSecond = new EmptyCodec(1);
        emptyCodecThird = new EmptyCodec(2);
        uniqueSentinelSix = new AppUtils(6);
        uniqueSentinelSeven = new AppUtils(7);
        uniqueSentinelEight = new AppUtils(8);
        uniqueSentinelNine = new AppUtils(9);
        // Shared defaults handed out by getLayoutDirection and getDefaultValue: left-to-right, and
        // a density with both factors at 1.0.
        defaultLayoutDirection = LayoutDirection.Ltr;
        defaultDensity = new SimpleScreenDensity(1.0f, 1.0f);
        // NaN on every edge, so no edge of this value equals any real number, not even another
        // NaN.
        unsetConstraints = new EdgeValues(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
        uniqueSentinelTwelve = new AppUtils(12);
        uniqueSentinelThirteen = new AppUtils(13);
        uniqueSentinelFourteen = new AppUtils(14);
        uniqueSentinelFifteen = new AppUtils(15);
        uniqueSentinelSixteen = new AppUtils(16);
        cornerSizeFirst = new CornerSize(1);
        cornerSizeSecond = new CornerSize(0);
        uniqueSentinelEighteen = new AppUtils(18);
        uniqueSentinelTwenty = new AppUtils(20);
        uniqueSentinelTwentyOne = new AppUtils(21);
        equalityFirst = new EqualityCase(0);
        equalitySecond = new EqualityCase(1);
        equalityThird = new EqualityCase(2);
        equalityFourth = new EqualityCase(3);
        uniqueSentinelTwentyThree = new AppUtils(23);
        uniqueSentinelTwentyFour = new AppUtils(24);
        listOrderFirst = new ListOrder(11);
        listOrderSecond = new ListOrder(12);
        uniqueSentinelTwentySix = new AppUtils(26);
        uniqueSentinelTwentySeven = new AppUtils(27);
        uniqueSentinelTwentyEight = new AppUtils(28);
    }

    public AppUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        // Kind 20 compares references, so two equal but distinct strings count as different. Every
        // other kind, including 23, falls through to StringUtils.areEqual.
        switch (this.kind) {
            case 20:
                return a == b;
            default:
                return StringUtils.areEqual(a, b);
        }
    }

    @Override
    public ScreenDensity getDefaultValue() {
        return defaultDensity;
    }

    @Override
    public boolean isNeverEqual(Object a, Object b) {
        // No pair of values is ever reported as never-equal, whatever the kind.
        return false;
    }

    /**
     * Every instance returns this same constant, whatever its kind.
     */
    @Override
    public long getUnspecifiedSize() {
        // Two packed NaN floats.
        return 9205357640488583168L;
    }

    @Override
    public void clearState(ClearableState state) {
        // Clearing is delegated entirely to the state object; nothing here keeps a reference to
        // it.
        state.clear();
    }

    @Override
    public ProtoMessageInfo messageInfoFor(Class cls) {
        // The same subclass test as isSupported, so a caller that checks isSupported first never
        // reaches this throw. Any class that is not a ProtoMessageLite is rejected with its name
        // in the message.
        if (!ProtoMessageLite.class.isAssignableFrom(cls)) {
            ContractErrors.throwIllegalArgumentWith("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            // Looks up the default instance of the class and calls its dynamic method with
            // selector 3, whose result is cast to ProtoMessageInfo. Any failure during the lookup
            // or the cast is wrapped in a RuntimeException that names the class.
            return (ProtoMessageInfo) ProtoMessageLite.defaultInstanceFor(cls.asSubclass(ProtoMessageLite.class)).dynamicMethod(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public boolean isSupported(Class cls) {
        return ProtoMessageLite.class.isAssignableFrom(cls);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // Because T is erased, the cast is unchecked and the original exception propagates
        // unchanged. The RuntimeException return type lets callers write "throw rethrow(e)", so
        // the compiler sees that the path ends.
        throw (T) e;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                return "ReferentialEqualityPolicy";
            case 23:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Loads the class by name, requires it to be a BackgroundWorker, and calls its (Context,
     * WorkerParameters) constructor. Each failure is logged under the factory tag with the class
     * name and then rethrown unchanged.
     */
    public BackgroundWorker createWorker(Context context, String className, WorkerParameters params) {
        try {
            Class workerClass;
            try {
                workerClass = Class.forName(className).asSubclass(BackgroundWorker.class);
            } catch (Throwable e) {
                WorkLogger.get().error(WorkerFactoryTags.TAG, "Invalid class: ".concat(className), e);
                throw e;
            }
            BackgroundWorker worker;
            try {
                worker = (BackgroundWorker) workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
            } catch (Throwable e) {
                WorkLogger.get().error(WorkerFactoryTags.TAG, "Could not instantiate ".concat(className), e);
                throw e;
            }
            // A worker whose used flag is already set has been run before, so returning it would
            // hand out a shared instance; the factory must yield a fresh object on every call.
            if (worker.used) {
                throw new IllegalStateException("WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + className + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
            }
            return worker;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the plain name when it is free. Otherwise it probes numbered variants from 1 upward
     * until one does not exist: if "report.pdf" and "report (1).pdf" both exist, the result is
     * "report (2).pdf". A name without a dot, such as "notes", becomes "notes (1)".
     */
    public static File createUniqueFileInDirectory(File directory, String fileName) {
        File candidate = new File(directory, fileName);
        if (!candidate.exists()) {
            return candidate;
        }
        int index = StringHelper.findChar(fileName, '.', 0, 6);
        String namePart = index == -1 ? fileName : fileName.substring(0, index);
        String extension = StringHelper.substringAfter(fileName, '.', "");
        // An empty extension adds no trailing dot, so a dotless name gets only the " (i)" suffix.
        String extensionPart = extension.length() == 0 ? "" : '.' + extension;
        File result = candidate;
        int i = 1;
        // The loop starts with the existing candidate and i = 1, so the first name probed is
        // always "(1)", never the bare name again.
        while (result.exists()) {
            result = new File(directory, namePart + " (" + i + ')' + extensionPart);
            i++;
        }
        return result;
    }

    /**
     * For a directory source, rejects a target equal to the source or inside it, since copying
     * would then recurse into its own output. Canonical paths resolve ".." and symbolic links
     * before the comparison.
     */
    public static File copyIntoDirectory(File src, File targetDir) throws IOException {
        if (src.isDirectory()) {
            if (StringUtils.areEqual(targetDir.getCanonicalPath(), src.getCanonicalPath())) {
                ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558641));
                return null;
            }
            String canonicalPath = targetDir.getCanonicalPath();
            // Appending the separator keeps siblings apart: a source "/a/b" blocks "/a/b/c" but
            // not "/a/bc".
            if (StringMatch.startsWith(canonicalPath, src.getCanonicalPath() + File.separator, false)) {
                ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558641));
                return null;
            }
        }
        String name = src.getName();
        // The copy never overwrites: a clash yields a numbered name, and the returned file is
        // where the data actually went.
        File destination = createUniqueFileInDirectory(targetDir, name);
        if (src.isDirectory()) {
            FileUtils.copyRecursively(src, destination, 4);
        } else {
            FileUtils.copyTo(src, destination, false, 4);
        }
        return destination;
    }

    /**
     * Uses binary steps of 1024, and the default language picks French units (Go, Mo, Ko, o). GB
     * and MB show one decimal, formatted per locale; KB uses integer division. For example, 1536
     * gives "1 KB", and 1572864 gives "1.5 MB", or "1,5 Mo" in French. Negative sizes give "?".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 0) {
            return "?";
        }
        boolean fr = StringUtils.areEqual(Locale.getDefault().getLanguage(), "fr");
        Locale locale = Locale.getDefault();
        if (bytes >= 1073741824) {
            return String.format(locale, "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E9d), fr ? "Go" : "GB"}, 2));
        }
        if (bytes >= 1048576) {
            return String.format(locale, "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1048576.0d), fr ? "Mo" : "MB"}, 2));
        }
        if (bytes >= 1024) {
            return String.format(locale, "%d %s", Arrays.copyOf(new Object[]{Long.valueOf(bytes / 1024), fr ? "Ko" : "KB"}, 2));
        }
        return String.format(locale, "%d %s", Arrays.copyOf(new Object[]{Long.valueOf(bytes), fr ? "o" : "B"}, 2));
    }

    public static File renameFile(File file, String newName) {
        // Trims the name, then turns both slash kinds into underscores so it cannot point outside
        // the parent directory: "a/b" becomes "a_b".
        String safe = StringMatch.replaceChar(StringHelper.trim(newName).toString(), '/', '_').replace('\\', '_');
        // A name that is empty after trimming is rejected before any file system access.
        if (safe.length() == 0) {
            ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558686));
            return null;
        }
        File target = new File(file.getParentFile(), safe);
        // Refuses to replace an existing entry rather than picking a numbered name as the copy and
        // move helpers do.
        if (target.exists()) {
            ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558762));
            return null;
        }
        if (file.renameTo(target)) {
            return target;
        }
        // renameTo reports failure only by returning false, so that is turned into an exception
        // here; callers never get null back from a failed rename.
        ContractErrors.throwIllegalState(ResourceStrings.get(2131558713));
        return null;
    }

    /**
     * Applies the same self-nesting guard as copyIntoDirectory, then chooses a free destination
     * name.
     */
    public static File moveIntoDirectory(File src, File targetDir) throws IOException {
        if (src.isDirectory()) {
            if (StringUtils.areEqual(targetDir.getCanonicalPath(), src.getCanonicalPath())) {
                ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558642));
                return null;
            }
            String canonicalPath = targetDir.getCanonicalPath();
            if (StringMatch.startsWith(canonicalPath, src.getCanonicalPath() + File.separator, false)) {
                ContractErrors.throwIllegalArgument(ResourceStrings.get(2131558642));
                return null;
            }
        }
        String name = src.getName();
        File destination = createUniqueFileInDirectory(targetDir, name);
        // A plain rename is tried first; it fails when, for example, source and destination sit on
        // different file systems.
        if (src.renameTo(destination)) {
            return destination;
        }
        if (src.isDirectory()) {
            FileUtils.copyRecursively(src, destination, 4);
        } else {
            FileUtils.copyTo(src, destination, false, 4);
        }
        // Fallback path: the data is copied first and the source deleted only afterwards. If
        // deletion fails, the exception is thrown while the completed copy stays at destination.
        if (!FileUtils.deleteRecursively(src)) {
            throw new IllegalStateException(ResourceStrings.get(2131558595));
        }
        return destination;
    }

    /**
     * Streams the file through the digest in 64 KiB reads until read returns -1. Any checked
     * exception from opening, reading or algorithm lookup reaches the caller unwrapped through
     * rethrow.
     */
    public static String sha256Hex(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream input = new BufferedInputStream(fis, 8192);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int n = input.read(buffer);
                    if (n < 0) {
                        break;
                    }
                    digest.update(buffer, 0, n);
                }
            } catch (Throwable e) {
                // On failure, the stream is closed with the original exception passed along before
                // that exception is rethrown.
                Closer.closeFinally(input, e);
                throw e;
            }
            input.close();
            byte[] bytes = digest.digest();
            // The 32 digest bytes are joined with no separator, each one converted by the
            // transform.
            return CollectionUtils.joinToString(bytes, "", new LambdaTransform(15), 30);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String formatDateTime(long millis) {
        // Short date and short time styles in the default locale, rendered in the formatter's
        // default time zone.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        return df.format(new Date(millis));
    }

    /**
     * The comparator is chosen by the SortOrder constant's ordinal, so reordering that enum's
     * constants changes which ordering each one selects. The result comes from
     * ListUtils.sortedWith rather than sorting in place.
     */
    public static List sortFiles(List files, SortOrder order) {
        Comparator comparator;
        switch (order.ordinal()) {
            case 0:
                comparator = new FileOrderings(9);
                break;
            case 1:
                comparator = new FileOrderings(11);
                break;
            case 2:
                comparator = new FileOrderings(12);
                break;
            case 3:
                FileOrderings byDate = new FileOrderings(10);
                // The fourth order is the reverse of comparator 10.
                comparator = byDate.reversed();
                break;
            default:
                ContractErrors.throwNoWhenBranchMatched();
                return null;
        }
        FileOrderings foldersFirst = new FileOrderings(13);
        // Folders come first, and the chosen order only breaks ties within them.
        return ListUtils.sortedWith(files, foldersFirst.thenComparing(comparator));
    }

    /**
     * Directories get size 0 and no MIME type. For files, the extension is lowercased with
     * Locale.ROOT so "APK" matches "apk" under any default locale.
     */
    public static FileEntry describeFile(File file, boolean computeChildCount) {
        boolean dir = file.isDirectory();
        String name = file.getName();
        long size = dir ? 0L : file.length();
        long lastModified = file.lastModified();
        String mimeType = null;
        if (!dir) {
            String ext = FileUtils.getExtension(file).toLowerCase(Locale.ROOT);
            if (ext.length() != 0) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                // The platform table is tried first. Only when it has no entry do the
                // package-archive extensions get the fixed types below; other unknown extensions
                // keep a null MIME type.
                if (mimeType == null) {
                    switch (ext) {
                        case "apk":
                            mimeType = "application/vnd.android.package-archive";
                            break;
                        case "xapk":
                            mimeType = "application/xapk-package-archive";
                            break;
                        case "apks":
                        case "apkm":
                            mimeType = "application/octet-stream";
                            break;
                    }
                }
            }
        }
        Integer childCount = null;
        // Children are counted only when asked for, since listing can be costly. A null from
        // list(), which happens when the directory cannot be read, gives a null count rather than
        // 0.
        if (dir && computeChildCount) {
            String[] children = file.list();
            childCount = children != null ? children.length : null;
        }
        return new FileEntry(file, name, dir, size, lastModified, mimeType, childCount);
    }

    /** Android 13 and later ask for POST_NOTIFICATIONS; before, notifications are allowed. */
    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the file in the app's installer with read access to its FileProvider uri, as the explorer does. */
    public static Intent createInstallIntent(Context context, File file) {
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        // setClassName aims the intent at a named activity in this app rather than letting the
        // system choose one.
        return new Intent(Intent.ACTION_VIEW)
                .setClassName(context, "fr.sydetia.passeur.apk.ApkInstallActivity")
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Parse failures and entries with no value set are reported as CorruptionException, not as
     * a parse exception.
     */
    public static MutablePrefs readPreferences(FileInputStream input) {
        // Parses the stored map, then copies each entry into a working MutablePrefs under a
        // PrefKey of the same name, with the value typed by its value case.
        try {
            PrefsProtoMap preferencesProto;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                preferencesProto = PrefsProtoMap.parseFrom(input);
            } catch (ProtoParseException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            PrefPair[] pairs = new PrefPair[0];
            MutablePrefs mutablePreferences = new MutablePrefs(false);
            PrefPair[] pairsCopy = Arrays.copyOf(pairs, 0);
            mutablePreferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                PrefPair pair = pairsCopy[0];
                throw null;
            }
            Map map = preferencesProto.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                PrefValue value = (PrefValue) entry.getValue();
                int valueCase = value.getValueCase();
                // A value case of 0 maps to -1. Any other case goes through the ordinal mapping
                // table, so the cases below follow the table's order, not the raw proto numbers.
                switch (valueCase == 0 ? -1 : ValueCaseMapping.switchMapping[EnumOrdinals.caseIndex(valueCase)]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        mutablePreferences.setUnchecked(new PrefKey(name), Boolean.valueOf(value.getBoolean()));
                        break;
                    case 2:
                        mutablePreferences.setUnchecked(new PrefKey(name), Float.valueOf(value.getFloat()));
                        break;
                    case 3:
                        mutablePreferences.setUnchecked(new PrefKey(name), Double.valueOf(value.getDouble()));
                        break;
                    case 4:
                        mutablePreferences.setUnchecked(new PrefKey(name), Integer.valueOf(value.getInteger()));
                        break;
                    case 5:
                        mutablePreferences.setUnchecked(new PrefKey(name), Long.valueOf(value.getLong()));
                        break;
                    case 6:
                        mutablePreferences.setUnchecked(new PrefKey(name), value.getString());
                        break;
                    case 7: {
                        PrefKey stringSetKey = new PrefKey(name);
                        ProtoStringList strings = value.getStringSet().getStringsList();
                        // The repeated strings are turned into a Set, matching the Set values that
                        // writePreferences accepts.
                        mutablePreferences.setUnchecked(stringSetKey, ListUtils.toSet(strings));
                        break;
                    }
                    case 8: {
                        PrefKey bytesKey = new PrefKey(name);
                        ByteStr byteString = value.getBytes();
                        int size = byteString.size();
                        byte[] bytesArray;
                        // An empty byte string yields the shared empty array. Otherwise the bytes
                        // are copied into a new array, so the value does not alias the proto's
                        // storage.
                        if (size == 0) {
                            bytesArray = ProtoInternal.EMPTY_BYTE_ARRAY;
                        } else {
                            bytesArray = new byte[size];
                            byteString.copyTo(size, bytesArray);
                        }
                        mutablePreferences.setUnchecked(bytesKey, bytesArray);
                        break;
                    }
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        ContractErrors.throwNoWhenBranchMatched();
                        return null;
                }
            }
            Map entries = mutablePreferences.asMap();
            // The result wraps a fresh LinkedHashMap copy of the entries, keeping their order, and
            // is created with true where the working instance used false.
            LinkedHashMap copy = new LinkedHashMap<>(entries);
            return new MutablePrefs(copy, true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The inverse of readPreferences: each entry's key name and typed value become a PrefValue in
     * a PrefsProtoMap. Values are matched in the order Boolean, Float, Double, Integer, Long,
     * String, Set, byte[]; any other type throws with its class name.
     */
    public static void writePreferences(Object prefs, OutputSink output) {
        MutablePrefs data = (MutablePrefs) prefs;
        Map prefsMap = data.asMap();
        ProtoBuilder mapBuilder = PrefsProtoMap.newBuilder();
        Iterator it = prefsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PrefKey key = (PrefKey) entry.getKey();
            Object value = entry.getValue();
            String keyName = key.name;
            PrefValue valueObj;
            if (value instanceof Boolean) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                // copyOnWrite comes before every setter call on the builder's instance so the
                // change lands on the builder's own message. Skipping it could alter a message
                // that was already built.
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setBoolean(booleanValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else if (value instanceof Float) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setFloat(floatValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else if (value instanceof Double) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setDouble(doubleValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setInteger(intValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else if (value instanceof Long) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setLong(longValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else if (value instanceof String) {
                ProtoBuilder valueBuilder = PrefValue.newBuilder();
                String stringValue = (String) value;
                valueBuilder.copyOnWrite();
                ((PrefValue) valueBuilder.instance).setString(stringValue);
                valueObj = (PrefValue) valueBuilder.build();
            } else {
                if (value instanceof Set) {
                    ProtoBuilder valueBuilder = PrefValue.newBuilder();
                    ProtoBuilder setBuilder = PrefStringSet.newBuilder();
                    // The set's elements are added as strings, so every element must be a String.
                    Iterable strings = (Set) value;
                    setBuilder.copyOnWrite();
                    ((PrefStringSet) setBuilder.instance).addAllStrings(strings);
                    valueBuilder.copyOnWrite();
                    ((PrefValue) valueBuilder.instance).setStringSet((PrefStringSet) setBuilder.build());
                    valueObj = (PrefValue) valueBuilder.build();
                } else if (value instanceof byte[]) {
                    ProtoBuilder valueBuilder = PrefValue.newBuilder();
                    byte[] bytes = (byte[]) value;
                    // The array is copied into the byte string, so later changes to the stored
                    // array do not affect the written message.
                    ByteStr byteString = ByteStr.copyFrom(bytes, 0, bytes.length);
                    valueBuilder.copyOnWrite();
                    ((PrefValue) valueBuilder.instance).setBytes(byteString);
                    valueObj = (PrefValue) valueBuilder.build();
                } else {
                    ContractErrors.throwIllegalStateWith("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
            }
            mapBuilder.copyOnWrite();
            ((PrefsProtoMap) mapBuilder.instance).getMutablePreferencesMap().put(keyName, valueObj);
        }
        ProtoMessage message = (PrefsProtoMap) mapBuilder.build();
        int serializedSize = message.getSerializedSize(null);
        Logger logger = CodedOutput.logger;
        // The buffer is the message size capped at 4096 bytes: a 100-byte message gets a 100-byte
        // buffer, and a 10000-byte one gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        CodedOutput codedOutput = new CodedOutput(output, bufferSize);
        message.writeTo(codedOutput);
        // Bytes still sitting in the buffer are written out here; if nothing is pending, the sink
        // is left untouched.
        if (codedOutput.position > 0) {
            codedOutput.flushBuffer();
        }
    }

    @Override
    public long getWordBoundary(TextLayoutHolder layout, int offset) {
        String text = layout.result.layoutInput.text.text;
        return TextRanges.of(WordBoundaries.wordStart(text, offset), WordBoundaries.wordEnd(text, offset));
    }

    // Full-width divider of the given thickness and colour.
    public static void drawDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        // A Compose restart group. The dirty flags combine whether modifier changed with the
        // caller's changed bits, and shouldExecute uses them to either draw or skip the whole
        // body.
        composer.startRestartGroup(-1498258020);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | 0xb0;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            // When the caller's flags show defaults were already applied and they are not invalid,
            // the defaults block is skipped. Otherwise thickness and color are taken from
            // DividerStyle, with the colour token resolved through the current scheme.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                thickness = DividerStyle.thickness;
                color = ColorSchemeLookup.resolve(DividerStyle.colorToken, composer);
            }
            composer.endDefaults();
            // The modifier is stretched to full width, given the thickness as its height and
            // filled with the colour in a rectangle shape.
            BoxKt.Box(BackgroundModifiers.background(SizeModifiers.height(modifier.then(SizeModifiers.fillMaxWidth), thickness), color, RectangleShapeKt.getRectangleShape()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the current arguments so a later recomposition reruns
            // this function with the same values.
            scope.updateScope(new DividerRestart(modifier, thickness, color, changed));
        }
    }

    @Override
    public Rect getDisplayBounds(Activity activity) {
        try {
            Rect result = new Rect();
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                windowConfigurationField.setAccessible(true);
                Object windowConfiguration = windowConfigurationField.get(configuration);
                if (activity.isInMultiWindowMode()) {
                    Method getBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]);
                    Object bounds = getBounds.invoke(windowConfiguration, new Object[0]);
                    result.set((Rect) bounds);
                } else {
                    Method getAppBounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", new Class[0]);
                    Object appBounds = getAppBounds.invoke(windowConfiguration, new Object[0]);
                    result.set((Rect) appBounds);
                }
            } catch (Exception e) {
                // Only reflection failures trigger the fallback to the default display's size;
                // they are logged first. Any other exception is rethrown.
                if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                    Log.w(BoundsCalculatorCompanion.TAG, e);
                    WindowManager windowManager = activity.getWindowManager();
                    windowManager.getDefaultDisplay().getRectSize(result);
                } else {
                    throw e;
                }
            }
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            // App bounds can leave out the navigation bar, so the bar's height is added back on
            // whichever edge it was taken from. For example, with a real height of 2340, bottom
            // 2214 and a 126-pixel bar, bottom becomes 2340. A bar on the left shows up as left
            // equal to the bar's size and is reset to 0.
            if (!activity.isInMultiWindowMode()) {
                Resources resources = activity.getResources();
                // The bar's height comes from the platform dimension resource; if the resource is
                // missing, the height is 0 and the adjustments match only exact edges.
                int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarSize = id > 0 ? resources.getDimensionPixelSize(id) : 0;
                if (result.bottom + navigationBarSize == realSize.y) {
                    result.bottom += navigationBarSize;
                } else if (result.right + navigationBarSize == realSize.x) {
                    result.right += navigationBarSize;
                } else if (result.left == navigationBarSize) {
                    result.left = 0;
                }
            }
            // When the bounds are still smaller than the real display, the cutout is read through
            // the hidden DisplayInfo class so the safe insets can be added back.
            if ((result.width() < realSize.x || result.height() < realSize.y) && !activity.isInMultiWindowMode()) {
                DisplayCutout displayCutout = null;
                try {
                    Object[] args = new Object[1];
                    Class<?> displayInfoClazz = Class.forName("android.view.DisplayInfo");
                    Constructor<?> displayInfoConstructor = displayInfoClazz.getConstructor(new Class[0]);
                    displayInfoConstructor.setAccessible(true);
                    Object displayInfo = displayInfoConstructor.newInstance(new Object[0]);
                    Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                    getDisplayInfo.setAccessible(true);
                    args[0] = displayInfo;
                    getDisplayInfo.invoke(display, args);
                    Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                    displayCutoutField.setAccessible(true);
                    Object displayCutoutObject = displayCutoutField.get(displayInfo);
                    if (displayCutoutObject instanceof DisplayCutout) {
                        displayCutout = (DisplayCutout) displayCutoutObject;
                    }
                } catch (Exception e) {
                    // Failures to find or invoke the hidden members are logged and leave the
                    // cutout null, which skips the inset step; other exceptions are rethrown.
                    if ((e instanceof ClassNotFoundException) || (e instanceof NoSuchMethodException) || (e instanceof NoSuchFieldException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException) || (e instanceof InstantiationException)) {
                        Log.w(BoundsCalculatorCompanion.TAG, e);
                    } else {
                        throw e;
                    }
                }
                // Each edge whose gap exactly equals that side's safe inset is widened to the
                // display edge. For example, top 80 with a top inset of 80 becomes 0. An edge
                // whose gap differs from the inset stays as it is.
                if (displayCutout != null) {
                    if (result.left == displayCutout.getSafeInsetLeft()) {
                        result.left = 0;
                    }
                    if (realSize.x - result.right == displayCutout.getSafeInsetRight()) {
                        result.right += displayCutout.getSafeInsetRight();
                    }
                    if (result.top == displayCutout.getSafeInsetTop()) {
                        result.top = 0;
                    }
                    if (realSize.y - result.bottom == displayCutout.getSafeInsetBottom()) {
                        result.bottom += displayCutout.getSafeInsetBottom();
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return defaultLayoutDirection;
    }

    @Override
    public WindowMetricsResult getWindowBounds(Context context, DensityCalculator density) {
        // Unwrap to the Activity or input method service behind the context.
        Context uiContext = context;
        // Stops at the first Activity or InputMethodService, or at a wrapper whose base is null.
        // Reaching a non-wrapper resets to the original context: an Application unwraps to its
        // plain base, so it ends up as uiContext again and takes the Application branch below.
        while (true) {
            if (!(uiContext instanceof ContextWrapper)) {
                uiContext = context;
                break;
            }
            if ((uiContext instanceof Activity) || (uiContext instanceof InputMethodService)) {
                break;
            }
            if (((ContextWrapper) uiContext).getBaseContext() == null) {
                break;
            }
            uiContext = ((ContextWrapper) uiContext).getBaseContext();
        }
        if (uiContext instanceof Activity) {
            Activity activity = (Activity) uiContext;
            int sdk = Build.VERSION.SDK_INT;
            // The bounds calculator is picked by SDK level: API 30 and later, API 29, API 28 (this
            // class's kind-2 instance), and a base one for older releases.
            Rect bounds = (sdk >= Build.VERSION_CODES.R ? ModernBoundsCalculator.INSTANCE
                    : sdk >= Build.VERSION_CODES.Q ? LegacyBoundsCalculators.API_29
                    : sdk >= Build.VERSION_CODES.P ? AppUtils.uniqueSentinelTwo
                    : LegacyBoundsCalculators.BASE).getDisplayBounds(activity);
            WindowBounds windowBounds = new WindowBounds(bounds);
            // The density comes from the unwrapped activity, the same context the bounds were
            // measured on.
            return new WindowMetricsResult(windowBounds, density.densityOf(activity));
        }
        if ((uiContext instanceof InputMethodService) || (uiContext instanceof Application)) {
            // Services without an activity window are given the full real display size, starting
            // at (0, 0). Both the window manager and the density come from the original context,
            // not the unwrapped one.
            Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
            Display display = ((WindowManager) systemService).getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            Rect bounds = new Rect(0, 0, realSize.x, realSize.y);
            return new WindowMetricsResult(bounds, density.densityOf(context));
        }
        // Any other context, such as a plain wrapper with no activity behind it, is rejected.
        ContractErrors.throwIllegalArgumentWith("Must provide a UiContext or Application Context");
        return null;
    }
}
