package unnamed;

import fr.sydetia.passeur.PasseurApp;

public final class LaunchAction implements jo0 {

    public final int mode;

    public final PasseurApp app;

    public final uz scope;

    public LaunchAction(uz scope, PasseurApp app, int mode) {
        this.scope = scope;
        this.app = app;
        this.mode = mode;
    }

    /**
     * Hands an AppTask for this mode to io1.N on scope, then returns jx2.a immediately.
     */
    @Override
    public final Object a() {
        AppTask block = new AppTask(app, mode, null, 1);
        io1.N(scope, null, null, block, 3);
        return jx2.a;
    }
}
