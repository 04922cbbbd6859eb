package unnamed;

/**
 * A settings row. Variant 0 draws a clickable row and variant 1 draws a toggle row. The
 * constructor used fixes the variant, and the trailing int argument is ignored.
 */
public final class SessionAction implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final LambdaFunction callback;

    public SessionAction(String str, boolean z, String str2, Callback callback, int i) {
        this.variant = 0;
        this.title = str;
        this.enabled = z;
        this.subtitle = str2;
        this.callback = callback;
    }

    public SessionAction(String str, String str2, boolean z, Function2Callback callback, int i) {
        this.variant = 1;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The callback field is cast back to the type the matching constructor took.
                FileOps.clickableRow(this.title, this.enabled, this.subtitle, (Callback) this.callback, (Composer) obj, Filter.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FileOps.toggleRow(this.title, this.subtitle, this.enabled, (Function2Callback) this.callback, (Composer) obj, Filter.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
