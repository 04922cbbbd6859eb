// Stand-in for the set of entries DialogHost leaves out, used only by the copied library code in InstallWorker (variant 1).
package unnamed;

public interface ExcludedSet {
    boolean contains(Object entry);
}
