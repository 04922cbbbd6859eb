// Stand-in for WorkManager's Preference entity, used only by the copied library code in MediaFileOperations.
package unnamed;

public class zw1 {
}
