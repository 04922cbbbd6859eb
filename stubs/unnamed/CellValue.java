// Stand-in for an unidentified Compose value type, used only by the copied library code in CaseFunction.
package unnamed;

public interface CellValue {
}
