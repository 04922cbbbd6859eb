/*
 * Routes key events to two optional handlers: onKeyEvent calls firstHandler and onPreKeyEvent
 * calls secondHandler. Each handler gets the event wrapped in a KeyEventWrapper, and a missing
 * handler means the event is not consumed.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyEventRouter extends NodeBase implements KeyInputHandler {
    public Function1 firstHandler;
    public Function1 secondHandler;

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Function1 handler = this.firstHandler;
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Function1 handler = this.secondHandler;
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
