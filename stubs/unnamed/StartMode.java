// Stand-in for kotlinx.coroutines.CoroutineStart, used only by the copied library code in AbstractCoroutine.
package unnamed;

public enum StartMode {
}
