// Stand-in for an unidentified library enum, used only by the copied library code in StateDispatchJob.
package unnamed;

public enum StateItem {
}
