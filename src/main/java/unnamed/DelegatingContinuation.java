package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public ld0 context;

    public b12 state;

    public final ld0 delegate;

    public DelegatingContinuation(ld0 delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    /**
     * Sets the sign bit of label, then re-enters delegate.d with this instance as continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return delegate.d(null, this);
    }
}
