// Stand-in for BringIntoViewSpec.Companion, used only by the copied library code in CaseFunction.
package unnamed;

public final class DefaultProfiles {
    public static DefaultProfiles instance;
}
