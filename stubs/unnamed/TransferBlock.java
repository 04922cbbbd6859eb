// Stand-in for an unidentified library lambda, used only by the copied library code in InstallWorker (variant 4).
package unnamed;

public final class TransferBlock {
    public TransferBlock(UpdateSource source, TargetSubject target, Object completion, int kind) {
    }
}
