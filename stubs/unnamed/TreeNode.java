// Stand-in for an unidentified Compose node, used only by the copied library code in CaseFunction.
package unnamed;

public interface TreeNode {
    void refresh();
}
