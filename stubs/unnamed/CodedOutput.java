// Stand-in for protobuf's CodedOutputStream, used only by the copied library code in AppUtils.
package unnamed;

import java.util.logging.Logger;

public class CodedOutput {
    public static Logger logger;
    public int position;

    public CodedOutput(OutputSink output, int bufferSize) {
    }

    public void flushBuffer() {
    }
}
