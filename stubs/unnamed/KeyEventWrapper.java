// Stand-in for androidx.compose.ui.input.key.KeyEvent, used only by the copied library code in KeyEventRouter.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
    }
}
