// Stand-in for coil's Scale, used only by the copied library code in MediaFileOperations.
package unnamed;

public enum m72 {
    FIT
}
