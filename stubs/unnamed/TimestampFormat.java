// Stand-in for an R8-merged library singleton, used only by the copied library code in AppUtils's static fields.
package unnamed;

public final class TimestampFormat {
    public TimestampFormat(int kind) {
    }
}
