/*
 * Wraps a two-argument block as a continuation that calls the block once with the completion and
 * itself, then returns the value it is resumed with.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockCoroutine extends RestrictedContinuation {
    public final Function2 block;
    public final Resumable completion;
    /**
     * Zero before the block runs, 1 after the block is invoked and the result is awaited, 2 when
     * done; any further resume throws an illegal-state error.
     */
    public int state;

    public BlockCoroutine(Resumable delegate, Resumable completion, Function2 block) {
        super(delegate);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int current = this.state;
        if (current == 0) {
            this.state = 1;
            FailureChecks.throwOnFailure(result);
            Function2 function = this.block;
            function.getClass();
            TypeChecks.checkArity(2, function);
            return function.invoke(this.completion, this);
        } else if (current == 1) {
            this.state = 2;
            FailureChecks.throwOnFailure(result);
            return result;
        } else {
            ContractErrors.illegalState("This coroutine had already completed");
            return null;
        }
    }
}
