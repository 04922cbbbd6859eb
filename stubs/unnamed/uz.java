// Stand-in for kotlinx.coroutines.CoroutineScope, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public interface uz {
    lz n();
}
