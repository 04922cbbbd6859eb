package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;

/** The theme's colour for a material3 colour token. */
public final class ColorSchemeLookup {
    private ColorSchemeLookup() {
    }

    public static long resolve(ColorSchemeKeyTokens token, Composer composer) {
        return ColorSchemeKt.getValue(token, composer, 6);
    }
}
