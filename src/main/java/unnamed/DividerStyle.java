package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/** material3 DividerDefaults: 1 dp, outlineVariant. */
public final class DividerStyle {
    public static final float thickness = 1.0F;
    public static final ColorSchemeKeyTokens colorToken = ColorSchemeKeyTokens.OutlineVariant;

    private DividerStyle() {
    }
}
