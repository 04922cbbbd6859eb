// Stand-in for DataStore's State, used only by the copied library code in SettingsMapper mode 2 and ImportWorker.
package unnamed;

public abstract class DataStoreState {
}
