// Stand-in for DataStore's UnInitialized state, used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public final class UnInitialized extends DataStoreState {
}
