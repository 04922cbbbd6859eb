// Stand-in for a DataStore state, used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public final class UnknownState extends DataStoreState {
}
