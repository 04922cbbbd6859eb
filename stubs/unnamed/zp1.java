// Stand-in for androidx.compose.foundation.gestures.Orientation, used only by the copied library code in OffsetAnimationJob.
package unnamed;

public enum zp1 {
    Horizontal
}
