// Stand-in for DataStore's Final state, used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public final class Final extends DataStoreState {
}
