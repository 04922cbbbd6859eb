package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** Compose's Updater for the layout nodes Layout inlines. */
public final class Updater {
    private Updater() {
    }

    /** Applies the value to the node when it is new or differs from the one remembered. */
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** ui 1.9's Layout has no step here (later versions assert that the node is not deactivated). */
    public static void finish(Composer composer) {
    }
}
