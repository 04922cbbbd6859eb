// Stand-in for androidx.compose.animation.core.AnimationState, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class AnimationState {
    public Converter f;
    public kotlinx.coroutines.flow.MutableStateFlow<Object> g;
    public Object h;

    public static final class Converter {
        public Mapper b;
    }

    public interface Mapper {
        Object l(Object value);
    }
}
