package unnamed

import androidx.compose.material3.DividerDefaults

/** Material 3's divider defaults as AppUtils.drawDivider reads them. */
object DividerStyle {
    /** Thickness in dp. */
    @JvmField
    val thickness = DividerDefaults.Thickness.value
}
