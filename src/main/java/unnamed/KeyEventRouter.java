package unnamed;

import android.view.KeyEvent;

public final class KeyEventRouter extends NodeBase implements KeyInputHandler {
    public UnaryFunction firstHandler;
    public UnaryFunction secondHandler;

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        UnaryFunction handler = this.firstHandler;
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Same rule as onKeyEvent, but using secondHandler.
        UnaryFunction handler = this.secondHandler;
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
