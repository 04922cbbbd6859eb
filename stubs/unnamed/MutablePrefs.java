// Stand-in for androidx.datastore.preferences.core.MutablePreferences, used only by the copied library code in AppUtils.
package unnamed;

import java.util.Map;

public final class MutablePrefs {
    public MutablePrefs(boolean startFrozen) {
    }

    public MutablePrefs(Map map, boolean startFrozen) {
    }

    public void checkNotFrozen() {
    }

    public void setUnchecked(PrefKey key, Object value) {
    }

    public Map asMap() {
        return null;
    }
}
