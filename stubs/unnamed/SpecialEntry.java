// Stand-in for an unidentified subtype of a Compose state entry, used only by the copied library code in CaseFunction.
package unnamed;

public interface SpecialEntry extends StateEntry {
}
