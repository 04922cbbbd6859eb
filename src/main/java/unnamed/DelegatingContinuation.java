/*
 * Continuation for a suspend call into SuspendingDelegate.d: it carries label, result, context and
 * state across suspensions, and invokeSuspend stores the resumed result and re-enters d with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public SuspendingDelegate context;

    public SuspendCallState state;

    public final SuspendingDelegate delegate;

    public DelegatingContinuation(SuspendingDelegate delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return delegate.d(null, this);
    }
}
