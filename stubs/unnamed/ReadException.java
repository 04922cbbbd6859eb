// Stand-in for DataStore's ReadException state (b = error), used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public final class ReadException extends DataStoreState {
    public Throwable b;
}
