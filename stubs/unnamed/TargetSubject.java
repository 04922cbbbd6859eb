// Stand-in for an unidentified library type, used only by the copied library code in InstallWorker (variant 4).
package unnamed;

public interface TargetSubject {
}
