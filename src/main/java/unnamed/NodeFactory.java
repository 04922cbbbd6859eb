package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The layout node constructor Layout inlines. */
public final class NodeFactory {
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    private NodeFactory() {
    }
}
