// Stand-in for Compose's Constraints (packed bits), used only by SettingsMapper mode 1 (coil-compose copy).
package unnamed;

public final class Constraints {
    public long a;

    public static boolean d(long bits) {
        return false;
    }

    public static int h(long bits) {
        return 0;
    }

    public static boolean c(long bits) {
        return false;
    }

    public static int g(long bits) {
        return 0;
    }
}
