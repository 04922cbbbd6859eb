package unnamed

import androidx.activity.ComponentActivity

/** What the activity's view model is made from ([kind]): 0 its default factory, 1 its store, 2 its default creation extras. */
class ApkInstallProviders(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
