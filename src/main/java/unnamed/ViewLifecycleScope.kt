/*
 * Adapts a View and TextInputService into a KeyedContextScope whose n() forwards to the wrapped
 * scope. collectAttached runs a SessionMutexLambda that shares the granted reference through
 * SuspendRunner.p, then calls ContractErrors.throwNothingValue.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService
import java.util.concurrent.atomic.AtomicReference

class ViewLifecycleScope(
    val flags: View,
    val service: TextInputService,
    val scope: KeyedContextScope
) : KeyedContextScope {

    val granted = AtomicReference<Any?>(null)

    override fun n(): KeyedContext = scope.n()

    suspend fun collectAttached(panelSlide: PlatformTextInputMethodRequest) {
        SuspendRunner.p(SessionMutexLambda(TextInputSessionLambda(1, panelSlide, this), granted, SessionLambda(this, null, 3), null, 17))
        ContractErrors.throwNothingValue()
    }
}
