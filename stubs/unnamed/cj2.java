// Stand-in for DataStore's State, used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public abstract class cj2 {
}
