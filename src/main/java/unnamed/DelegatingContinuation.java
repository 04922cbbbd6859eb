package unnamed;

public final class DelegatingContinuation extends oy {
    public int label;

    public Object result;

    public ld0 context;

    public b12 state;

    public final ld0 delegate;

    public DelegatingContinuation(ld0 delegate, oy completion) {
        super(completion);
        this.delegate = delegate;
    }

    /**
     * Sets the sign bit of label, then re-enters delegate.d with this instance as continuation.
     */
    @Override
    public final Object t(Object result) {
        this.result = result;
        label |= 0x80000000;
        return delegate.d(null, this);
    }
}
