package unnamed;

import kotlin.jvm.functions.Function1;

/** The lambda { "%02x".format(it) }: a byte as two lower-case hex digits (id 15). */
public final class LambdaTransform implements Function1<Object, Object> {
    public LambdaTransform(int id) {
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", value);
    }
}
