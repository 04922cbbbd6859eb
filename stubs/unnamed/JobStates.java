// Stand-in for kotlinx.coroutines.JobSupportKt (COMPLETING_WAITING_CHILDREN), used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class JobStates {
    public static Object completingWaitingChildren;
}
