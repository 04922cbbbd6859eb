// Stand-in for DataStore's PreferencesProto.PreferenceMap, used only by the copied library code in AppUtils.
package unnamed;

import java.io.InputStream;
import java.util.Map;

public abstract class PrefsProtoMap implements ProtoMessage {
    public static PrefsProtoMap parseFrom(InputStream input) {
        return null;
    }

    public static ProtoBuilder newBuilder() {
        return null;
    }

    public Map getPreferencesMap() {
        return null;
    }

    public Map getMutablePreferencesMap() {
        return null;
    }
}
