package unnamed;

import fr.sydetia.passeur.PasseurApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * One callback serves three actions chosen by kind. Kind 0 expects a Float and the others a
 * Boolean; a wrong type throws ClassCastException. Each action launches a job and returns at once.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final PasseurApp app;

    public ActionCallback(CoroutineScope coroutineScope, PasseurApp passeurApp, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.app = passeurApp;
    }

    @Override // unnamed.uo0
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PasseurApp passeurApp = this.app;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                CoroutineLauncher.launch(coroutineScope, null, null, new FloatUpdateJob(passeurApp, floatValue, null), 3);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(coroutineScope, null, null, new FlagUpdateJob(passeurApp, booleanValue, null, 0), 3);
                return unit;
            // Any kind other than 0 or 1 lands here.
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(coroutineScope, null, null, new FlagUpdateJob(passeurApp, booleanValue2, null, 1), 3);
                return unit;
        }
    }
}
