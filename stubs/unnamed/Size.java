// Stand-in for coil's Size(width, height) and Size.ORIGINAL, used only by the copied library code in SettingsMapper modes 0 and 1 and MediaFileOperations.
package unnamed;

public final class Size {
    public static Size c;
    public Dimension a;
    public Dimension b;

    public Size(Object width, Object height) {
    }
}
