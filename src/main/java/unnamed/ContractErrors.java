package unnamed;

import java.util.NoSuchElementException;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/** The throw helpers of kotlin's require/check/error and of an exhaustive when, under the names the code calls. */
public final class ContractErrors {
    /** AppUtils keeps one instance as a static comparator field; kind is unused. */
    public ContractErrors(int kind) {
    }

    /** checkNotNull failing: an IllegalStateException with message. */
    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void throwIllegalArgumentWith(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwIllegalStateWith(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }
}
