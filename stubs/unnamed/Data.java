// Stand-in for DataStore's Data state (a = version, b = value), used only by the copied library code in SettingsMapper mode 2 and ImportWorker.
package unnamed;

public class Data extends DataStoreState {
    public int a;
    public Object b;
}
