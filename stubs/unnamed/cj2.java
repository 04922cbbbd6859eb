// Stand-in for DataStore's State, used only by the copied library code in ImportWorker.
package unnamed;

public interface cj2 {
}
