// Stand-in for the ordinal lookup of PreferencesProto.Value.ValueCase, used only by the copied library code in AppUtils.
package unnamed;

public final class EnumOrdinals {
    public static int caseIndex(int valueCase) {
        return 0;
    }
}
