package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MovieKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/** viewModel() as the screens call it, and the video icon. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** viewModel(modelClass, owner, key, extras); the factory is always the owner's default. */
    public static ViewModel resolveViewModel(KClass modelClass, ViewModelStoreOwner owner, String key, CreationExtras extras,
            Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, key, null, extras, composer, 0, 0);
    }

    public static ImageVector videoIcon() {
        return MovieKt.getMovie(Icons.Filled.INSTANCE);
    }
}
