// Stand-in for DataStore's Data state (b = value), used only by SettingsMapper mode 2 (DataStore copy).
package unnamed;

public final class v00 extends cj2 {
    public Object b;
}
