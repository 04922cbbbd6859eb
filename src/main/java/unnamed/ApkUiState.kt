package unnamed

/** What the install screen shows (ApkImportViewModel.uiState). */
sealed interface ApkUiState

/** The file is being read. */
object LoadingState : ApkUiState

/** The APK or bundle, read, and how it compares with the installed app. */
class ReadyState(val request: InstallRequest, val info: InstallInfo) : ApkUiState

/** Written to an install session; the installer's outcome is awaited. */
class InstallingState(val request: InstallRequest) : ApkUiState

/** The installer's outcome (success, cancelled or failed). */
class DoneState(val outcome: InstallOutcome) : ApkUiState

/** The file could not be read or installed. */
class ErrorState(val message: String) : ApkUiState
