// Stand-in for kotlin.jvm.functions.Function0, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public interface OnFrameCallback {
    void a();
}
