// Stand-in for coil's Dimension.Undefined, used only by SettingsMapper modes 0 and 1 (coil-compose copy).
package unnamed;

public final class x50 {
    public static x50 C;
}
