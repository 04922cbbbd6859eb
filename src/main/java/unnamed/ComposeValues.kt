package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.SolidColor as UiSolidColor
import androidx.compose.ui.graphics.vector.PathBuilder as UiPathBuilder

// Compose values and modifiers under the names the Java screens read; sizes are in dp, colours packed.

object SizeModifiers {
    @JvmField
    val fillMaxSize = Modifier.fillMaxSize()

    @JvmField
    val fillMaxWidth = Modifier.fillMaxWidth()

    @JvmStatic
    fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun adaptiveCells(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)
}

object ModifierFactory {
    @JvmField
    var androidIcon: ImageVector? = null

    @JvmStatic
    fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    /** padding(start, top, end, bottom) with its $default bits; no call gives bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, default: Int) = modifier.padding(
        if (default.gives(0)) start.dp else 0.dp, if (default.gives(1)) top.dp else 0.dp,
        if (default.gives(2)) end.dp else 0.dp, 0.dp)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** clickable(enabled, onClickLabel, role, interactionSource, onClick) with its $default bits; role and interactionSource were dropped. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, default: Int) =
        modifier.clickable(if (default.gives(0)) enabled else true, if (default.gives(1)) onClickLabel else null, onClick = onClick)
}

object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(UiColor(color.toULong()), shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: SolidColor, shape: Shape) = modifier.border(width.dp, brush.brush, shape)
}

object Shapes {
    @JvmStatic
    fun roundedCorner(radius: Float) = RoundedCornerShape(radius.dp)
}

object Arrangements {
    @JvmField
    val center = Arrangement.Center

    @JvmStatic
    fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)
}

object Alignments {
    @JvmField
    val start = Alignment.Start
}

/** Modifier's empty instance under its own name. */
object EmptyModifier : Modifier by Modifier

object ContentScales {
    @JvmField
    val crop = ContentScale.Crop
}

/** Compose's mutable state under MainActivity's names: MutableValues.of(v) is mutableStateOf(v). */
class MutableValue(state: MutableState<Any?>) : MutableState<Any?> by state

object MutableValues {
    @JvmStatic
    fun of(value: Any?) = MutableValue(androidx.compose.runtime.mutableStateOf(value))
}

object ComposeState {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

object ComposerDefaults {
    @JvmField
    val Empty: Any = Composer.Empty
}

object DefaultValues {
    @JvmField
    val unspecified: List<String> = emptyList()
}

object LocalContextHolder {
    @JvmField
    val localContext = LocalContext
}

object LifecycleLocals {
    @JvmField
    val localLifecycleOwner = LocalLifecycleOwner
}

object ViewModelFactories {
    /** The creation extras viewModel() defaults to for this owner. */
    @JvmStatic
    fun defaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
}

/** A packed Compose colour, as the icon code boxes it. */
class Color(@JvmField val value: Long) {
    companion object {
        @JvmField
        val black = Color(UiColor.Black.value.toLong())
    }
}

class SolidColor(color: Color) {
    val brush = UiSolidColor(UiColor(color.value.toULong()))
}

/** Compose's PathBuilder; [nodes] is its live node list. */
class PathBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val path = UiPathBuilder()

    @JvmField
    val nodes: List<PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
    fun lineToRelative(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun horizontalLineTo(x: Float) = path.horizontalLineTo(x)
    fun horizontalLineToRelative(dx: Float) = path.horizontalLineToRelative(dx)
    fun verticalLineTo(y: Float) = path.verticalLineTo(y)
    fun verticalLineToRelative(dy: Float) = path.verticalLineToRelative(dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun close() = path.close()
}

/** ImageVector.Builder (name 0, sizes 1-4, tintColor 5, tintBlendMode 6, autoMirror 7); no call gives a blend mode. */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                         tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default.gives(5)) UiColor(tintColor.toULong()) else UiColor.Unspecified, autoMirror = autoMirror)

    fun build() = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColor) {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill.brush)
        }
    }
}

/** The colour scheme roles the screens read, packed. */
class ColorScheme(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField
    val primary = scheme.primary.value.toLong()

    @JvmField
    val surfaceVariant = scheme.surfaceVariant.value.toLong()

    @JvmField
    val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()

    @JvmField
    val onSurface = scheme.onSurface.value.toLong()

    @JvmField
    val outline = scheme.outline.value.toLong()
}

/** The type styles the screens read. */
class Typography(typography: androidx.compose.material3.Typography) {
    @JvmField
    val titleLarge = typography.titleLarge

    @JvmField
    val titleMedium = typography.titleMedium

    @JvmField
    val bodyMedium = typography.bodyMedium
}

object MicIcons {
    @JvmField
    var micIcon: ImageVector? = null
}

object MusicIcons {
    @JvmField
    var musicNote: ImageVector? = null
}

object ImageIcons {
    @JvmStatic
    fun imageIcon() = Icons.Filled.Image
}
