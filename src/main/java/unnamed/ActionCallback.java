package unnamed;

import fr.sydetia.passeur.PasseurApp;

/**
 * One callback serves three actions chosen by kind. Kind 0 expects a Float and the others a
 * Boolean; a wrong type throws ClassCastException. Each action launches a job and returns at once.
 */
public final class ActionCallback implements uo0 {
    public final int kind;
    public final uz scope;
    public final PasseurApp app;

    public ActionCallback(uz coroutineScope, PasseurApp passeurApp, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.app = passeurApp;
    }

    @Override // unnamed.uo0
    public final Object l(Object obj) {
        int i = this.kind;
        jx2 unit = jx2.a;
        PasseurApp passeurApp = this.app;
        uz coroutineScope = this.scope;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                io1.N(coroutineScope, null, null, new FloatUpdateJob(passeurApp, floatValue, null), 3);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                io1.N(coroutineScope, null, null, new FlagUpdateJob(passeurApp, booleanValue, null, 0), 3);
                return unit;
            // Any kind other than 0 or 1 lands here.
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                io1.N(coroutineScope, null, null, new FlagUpdateJob(passeurApp, booleanValue2, null, 1), 3);
                return unit;
        }
    }
}
