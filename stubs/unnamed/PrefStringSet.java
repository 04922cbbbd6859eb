// Stand-in for DataStore's PreferencesProto.StringSet, used only by the copied library code in AppUtils.
package unnamed;

public abstract class PrefStringSet {
    public static ProtoBuilder newBuilder() {
        return null;
    }

    public ProtoStringList getStringsList() {
        return null;
    }

    public void addAllStrings(Iterable strings) {
    }
}
