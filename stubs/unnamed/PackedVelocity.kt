// Stand-in for androidx.compose.ui.unit.Velocity, used only by the copied library code in OffsetAnimationJob.
package unnamed

data class PackedVelocity(val x: Float, val y: Float)
