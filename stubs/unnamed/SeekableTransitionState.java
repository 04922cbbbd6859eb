// Stand-in for Compose's SeekableTransitionState, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public class SeekableTransitionState {
    public MutableStateFlow<Object> b;
    public MutableStateFlow<Object> c;
    public long m;

    public void p() {
    }

    public void v(float fraction) {
    }

    public void l(Object state) {
    }

    public void y() {
    }
}
