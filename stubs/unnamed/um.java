// Stand-in for coil's CachePolicy (f = readEnabled), used only by the copied library code in MediaFileOperations.
package unnamed;

public enum um {
    DISABLED;

    public boolean f;
}
