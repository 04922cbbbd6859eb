// Stand-in for coil's Size(width, height) and Size.ORIGINAL, used only by SettingsMapper modes 0 and 1 (coil-compose copy).
package unnamed;

public final class ze2 {
    public static ze2 c;

    public ze2(Object width, Object height) {
    }
}
