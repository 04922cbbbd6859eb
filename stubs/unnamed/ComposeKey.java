// Stand-in for an unidentified Compose key, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface ComposeKey {
}
