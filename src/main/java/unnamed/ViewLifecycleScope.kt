package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewLifecycleScope(
    val flags: View,
    val service: pr2,
    val scope: uz
) : uz {

    val granted = AtomicReference<Any?>(null)

    /**
     * The coroutine context always comes from the wrapped scope.
     */
    override fun n(): lz = scope.n()

    suspend fun collectAttached(panelSlide: e71) {
        z53.p(k7(l(1, panelSlide, this), granted, m(this, null, 3), null, 17))
        ContractErrors.throwNothingValue()
    }
}
