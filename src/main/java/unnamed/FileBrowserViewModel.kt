package unnamed

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The file explorer's state: the folder shown. */
class FileBrowserViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application

    @JvmField
    val currentDir = MutableStateFlow(Environment.getExternalStorageDirectory())
}
