// Stand-in for an unidentified Compose state entry, used only by the copied library code in CaseFunction.
package unnamed;

public interface StateEntry {
}
