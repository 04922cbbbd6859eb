// Stand-in for an unidentified Compose node type, used only by the copied library code in CaseFunction.
package unnamed;

public interface SourceNode {
}
