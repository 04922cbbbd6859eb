// Stand-in for an unidentified library type, used only by the copied library code in StateDispatchJob.
package unnamed;

public interface DispatchTarget {
}
