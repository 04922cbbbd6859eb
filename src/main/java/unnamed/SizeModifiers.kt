package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's size modifiers, callable from Java (sizes in dp). */
object SizeModifiers {
    @JvmField
    val fillMaxWidth = Modifier.fillMaxWidth()

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
}
