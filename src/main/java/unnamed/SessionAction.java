/*
 * Holds the label, subtitle, enabled flag and callback for a single settings row, and draws that
 * row when Compose calls it with a composer. The constructor used fixes the variant: variant 0
 * keeps a Function0 and draws a clickable row, while variant 1 keeps a Function1 and draws a
 * toggle row. invoke() casts the stored callback to the type that matches its variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionAction implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function callback;

    public SessionAction(String title, boolean enabled, String subtitle, Function0 callback, int kind) {
        this.variant = 0;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.callback = callback;
    }

    public SessionAction(String title, String subtitle, boolean enabled, Function1 callback, int kind) {
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // The changed argument passed in is not used; a fixed flag of 1 is passed through
                // updateChangedFlags instead.
                FileOps.clickableRow(this.title, this.enabled, this.subtitle, (Function0) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FileOps.toggleRow(this.title, this.subtitle, this.enabled, (Function1) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
