// Stand-in for the OutputStream DataStore's serializer writes to, used only by the copied library code in AppUtils.
package unnamed;

public interface OutputSink {
}
