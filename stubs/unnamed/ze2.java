// Stand-in for coil's Size(width, height) and Size.ORIGINAL, used only by the copied library code in SettingsMapper modes 0 and 1 and MediaFileOperations.
package unnamed;

public final class ze2 {
    public static ze2 c;
    public x50 a;
    public x50 b;

    public ze2(Object width, Object height) {
    }
}
