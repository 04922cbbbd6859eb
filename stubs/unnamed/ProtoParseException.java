// Stand-in for protobuf's InvalidProtocolBufferException, used only by the copied library code in AppUtils.
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
}
