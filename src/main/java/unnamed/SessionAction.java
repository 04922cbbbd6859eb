package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A settings row. Variant 0 draws a clickable row and variant 1 draws a toggle row. The
 * constructor used fixes the variant, and the trailing int argument is ignored.
 */
public final class SessionAction implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function callback;

    public SessionAction(String str, boolean z, String str2, Function0 callback, int i) {
        this.variant = 0;
        this.title = str;
        this.enabled = z;
        this.subtitle = str2;
        this.callback = callback;
    }

    public SessionAction(String str, String str2, boolean z, Function1 callback, int i) {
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
                FileOps.clickableRow(this.title, this.enabled, this.subtitle, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FileOps.toggleRow(this.title, this.subtitle, this.enabled, (Function1) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
