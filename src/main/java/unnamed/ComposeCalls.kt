package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import fr.sydetia.passeur.R
import androidx.compose.ui.graphics.Color as UiColor

// The Java screens call composables whose JVM names Kotlin mangles. These entry points take the
// caller's composer and the ints of the call: a $default bit set means "not given", indexed by the
// real function's full parameter list (parameters the calls leave out count too). Parameters that no
// call gives keep their defaults.

/** Runs [content] in the caller's composer, as a composable lambda does. */
private fun compose(composer: Composer, content: @Composable () -> Unit) = slot(content)(composer, 0)

/** Bit [index] of a \$default mask is clear: the call gave that argument. */
internal fun Int.gives(index: Int) = this and (1 shl index) == 0

private fun Int.color(index: Int, value: Long, default: UiColor) = if (gives(index)) UiColor(value.toULong()) else default

object ScaffoldLib {
    /** material3 Scaffold (10 parameters). */
    @JvmStatic
    fun Scaffold(modifier: Modifier?, topBar: (@Composable () -> Unit)?, bottomBar: (@Composable () -> Unit)?,
                 snackbarHost: (@Composable () -> Unit)?, floatingActionButton: (@Composable () -> Unit)?,
                 floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
                 contentWindowInsets: WindowInsets?, content: @Composable (PaddingValues) -> Unit, composer: Composer,
                 changed: Int, default: Int) = compose(composer) {
        val container = default.color(6, containerColor, MaterialTheme.colorScheme.background)
        Scaffold(if (default.gives(0)) modifier!! else Modifier, if (default.gives(1)) topBar!! else ({}),
            if (default.gives(2)) bottomBar!! else ({}), if (default.gives(3)) snackbarHost!! else ({}),
            if (default.gives(4)) floatingActionButton!! else ({}), containerColor = container,
            contentColor = default.color(7, contentColor, contentColorFor(container)),
            contentWindowInsets = if (default.gives(8)) contentWindowInsets!! else ScaffoldDefaults.contentWindowInsets,
            content = content)
    }
}

object AlertDialogLayoutLib {
    /** material3 AlertDialog (14 parameters; icon, 4, and tonalElevation, 12, were dropped). */
    @JvmStatic
    fun layout(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?,
               dismissButton: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?,
               shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
               properties: DialogProperties?, composer: Composer, changed: Int, default: Int) = compose(composer) {
        AlertDialog(onDismissRequest, confirmButton, if (default.gives(2)) modifier!! else Modifier,
            if (default.gives(3)) dismissButton else null, null, if (default.gives(5)) title else null,
            if (default.gives(6)) text else null, if (default.gives(7)) shape!! else AlertDialogDefaults.shape,
            default.color(8, containerColor, AlertDialogDefaults.containerColor),
            default.color(9, iconContentColor, AlertDialogDefaults.iconContentColor),
            default.color(10, titleContentColor, AlertDialogDefaults.titleContentColor),
            default.color(11, textContentColor, AlertDialogDefaults.textContentColor), AlertDialogDefaults.TonalElevation,
            if (default.gives(13)) properties!! else DialogProperties())
    }

    @JvmStatic
    fun isSameFile(first: Any?, second: Any?) = first == second
}

object TextComposables {
    /** material3 1.4 Text (18 parameters: text 0, modifier 1, color 2 ... style 17). */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
             letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) = compose(composer) {
        Text(text, if (default.gives(1)) modifier!! else Modifier, default.color(2, color, UiColor.Unspecified),
            fontStyle = if (default.gives(5)) fontStyle as FontStyle? else null, fontWeight = if (default.gives(6)) fontWeight else null,
            softWrap = if (default.gives(13)) softWrap else true, maxLines = if (default.gives(14)) maxLines else Int.MAX_VALUE,
            minLines = if (default.gives(15)) minLines else 1, style = if (default.gives(17)) style!! else LocalTextStyle.current)
    }
}

object IconComposables {
    /** material3 Icon(ImageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             changed: Int, default: Int) = compose(composer) {
        Icon(imageVector, contentDescription, if (default.gives(2)) modifier!! else Modifier,
            default.color(3, tint, LocalContentColor.current))
    }
}

object Thumbnails {
    /** Coil's AsyncImage(model, contentDescription, modifier, contentScale); every argument is given. */
    @JvmStatic
    fun image(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer,
              changed: Int) = compose(composer) {
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
    }
}

/** The explorer's dialog titles and the banner's button label. */
object IconCache {
    @JvmField
    var descriptionIcon: ImageVector? = null

    @JvmField
    var archiveIcon: ImageVector? = null

    @JvmField
    val renameTitle: @Composable () -> Unit = { Text(ResourceStrings.get(R.string.fb_rename)) }

    @JvmField
    val newFolderTitle: @Composable () -> Unit = { Text(ResourceStrings.get(R.string.fb_new_folder)) }

    @JvmField
    val deleteTitle: @Composable () -> Unit = { Text(ResourceStrings.get(R.string.fb_delete)) }

    @JvmField
    val grantAccessLabel: @Composable RowScope.() -> Unit = { Text(ResourceStrings.get(R.string.fb_grant_access)) }
}
