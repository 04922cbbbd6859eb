package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/** viewModel() as the screens call it, and the video icon. */
public final class ComposeUtils {
    private static ImageVector videoIcon;

    private ComposeUtils() {
    }

    /** viewModel(modelClass, owner, key, factory, extras); R8 dropped factory, always left to the owner's default. */
    public static ViewModel resolveViewModel(KClass modelClass, ViewModelStoreOwner owner, String key, CreationExtras extras,
            Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, key, null, extras, composer, 0, 0);
    }

    public static ImageVector videoIcon() {
        if (videoIcon == null) {
            videoIcon = ImageVectorBuilder.icon("Filled.Movie",
                    "M18,4l2,4h-3l-2,-4h-2l2,4h-3l-2,-4H8l2,4H7L5,4H4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V4h-4z");
        }
        return videoIcon;
    }
}
