// Stand-in for coil's Dimension.Pixels, used only by SettingsMapper modes 0 and 1 (coil-compose copy).
package unnamed;

public final class w50 {
    public w50(int px) {
    }
}
