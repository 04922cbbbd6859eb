// Stand-in for DataStore's PreferencesSerializer when-mapping, used only by the copied library code in AppUtils.
package unnamed;

public final class ValueCaseMapping {
    public static int[] switchMapping;
}
