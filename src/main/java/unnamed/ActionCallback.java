/*
 * Adapts a Kotlin one-argument callback into coroutine launches. Each call unboxes the incoming
 * value and starts a job in the stored scope for the stored app. The kind chosen at construction
 * decides whether a FloatUpdateJob or one of two FlagUpdateJob variants runs.
 */
package unnamed;

import fr.sydetia.passeur.PasseurApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final PasseurApp app;

    public ActionCallback(CoroutineScope scope, PasseurApp app, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.app = app;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a Float and every other kind a Boolean, so a value of the wrong type
        // fails the cast. Kinds 1 and above differ only in the last FlagUpdateJob argument, 0 or
        // 1.
        switch (this.kind) {
            case 0:
                float maxParallel = ((Float) value).floatValue();
                CoroutineLauncher.launch(this.scope, null, null, new FloatUpdateJob(this.app, maxParallel, null), 3);
                return Unit.INSTANCE;
            case 1:
                boolean wifiOnly = ((Boolean) value).booleanValue();
                CoroutineLauncher.launch(this.scope, null, null, new FlagUpdateJob(this.app, wifiOnly, null, 0), 3);
                return Unit.INSTANCE;
            default:
                boolean watchEnabled = ((Boolean) value).booleanValue();
                CoroutineLauncher.launch(this.scope, null, null, new FlagUpdateJob(this.app, watchEnabled, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
