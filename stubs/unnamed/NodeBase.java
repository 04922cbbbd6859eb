// Stand-in for androidx.compose.ui.Modifier.Node, used only by the copied library code in KeyEventRouter.
package unnamed;

public class NodeBase {
}
