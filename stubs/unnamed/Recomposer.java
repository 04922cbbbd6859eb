// Stands in for Compose runtime's Recomposer, as CacheFlushCoroutine reads it (compile-only).
package unnamed;

import java.util.List;

import kotlin.Pair;

/**
 * Every method here returns false or does nothing whatever the state, whereas Compose's Recomposer
 * keeps and recomposes compositions.
 */
public class Recomposer {
    public Object c_2;
    public Object r;
    public List k;
    public Pending l;
    public Pair<Object, Object> m;
    public ClearableMap o;
    public Values n;
    public Clock b;

    public boolean C() {
        return false;
    }

    public boolean K() {
        return false;
    }

    public void L(Object composition) {
    }

    public static class Pending {
        public boolean j() {
            return false;
        }

        public void a() {
        }
    }

    public static class Values {
        public Object g(Object key) {
            return null;
        }

        public void a() {
        }
    }

    public static class Clock {
        public Object g;
        public Object h_2;
    }
}
