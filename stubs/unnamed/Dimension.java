// Stand-in for coil's Dimension (C = Undefined), used only by the copied library code in SettingsMapper modes 0 and 1 and MediaFileOperations.
package unnamed;

public class Dimension {
    public static Dimension C;
}
