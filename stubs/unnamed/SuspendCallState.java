// Stand-in for an unidentified library type, used only by the copied library code in DelegatingContinuation.
package unnamed;

public interface SuspendCallState {
}
