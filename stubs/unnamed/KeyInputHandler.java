// Stand-in for androidx.compose.ui.input.key.KeyInputModifierNode, used only by the copied library code in KeyEventRouter.
package unnamed;

import android.view.KeyEvent;

public interface KeyInputHandler {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
