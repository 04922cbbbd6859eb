// Stand-in for androidx.datastore.preferences.core.Preferences.Key, used only by the copied library code in AppUtils.
package unnamed;

public final class PrefKey {
    public String name;

    public PrefKey(String name) {
    }
}
