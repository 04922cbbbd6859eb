/*
 * A no-argument function holding an app, a scope and a mode; each call launches a fresh AppTask
 * for that mode on the scope.
 */
package unnamed;

import fr.sydetia.passeur.PasseurApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {

    public final int mode;

    public final PasseurApp app;

    public final CoroutineScope scope;

    public LaunchAction(CoroutineScope scope, PasseurApp app, int mode) {
        this.scope = scope;
        this.app = app;
        this.mode = mode;
    }

    /**
     * Launches an AppTask for this mode on scope, then returns at once.
     */
    @Override
    public final Object invoke() {
        // Repeated calls launch separate tasks, since a new AppTask is built each time.
        AppTask block = new AppTask(app, mode, null, 1);
        CoroutineLauncher.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
