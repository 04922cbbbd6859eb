// Stand-in for coil's CachePolicy (f = readEnabled), used only by the copied library code in MediaFileOperations.
package unnamed;

public enum CachePolicy {
    DISABLED;

    public boolean f;
}
