// Stand-in for kotlin.math.roundToInt, used only by SettingsMapper mode 0 (coil-compose copy).
package unnamed;

public final class mc1 {
    public static int Q(float value) {
        return 0;
    }
}
