// Stand-in for androidx.datastore.preferences.core.Preferences.Pair, used only by the copied library code in AppUtils.
package unnamed;

public final class PrefPair {
}
