// Stand-in for an unidentified library handler, used only by the copied library code in StateDispatchJob.
package unnamed;

public interface Handler {
    void enter(DispatchTarget target, int index);

    void exit(DispatchTarget target, int index);
}
