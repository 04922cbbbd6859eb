package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** kotlin's equality and lateinit checks under the names the code calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The routes an intent may open (MainActivity's "route" extra and actions); MainContent registers them. */
    public static List<Candidate> candidates() {
        return Arrays.asList(new Candidate("downloads"), new Candidate("files"), new Candidate("trash"), new Candidate("settings"));
    }
}
