// Stand-in for Compose's Size (packed width/height), used only by SettingsMapper mode 0 (coil-compose copy).
package unnamed;

public final class PackedSize {
    public long a;

    public static float d(long size) {
        return 0;
    }

    public static float b(long size) {
        return 0;
    }
}
