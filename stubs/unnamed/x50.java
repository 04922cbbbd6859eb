// Stand-in for coil's Dimension (C = Undefined), used only by the copied library code in SettingsMapper modes 0 and 1 and MediaFileOperations.
package unnamed;

public class x50 {
    public static x50 C;
}
