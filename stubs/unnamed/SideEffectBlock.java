// Stand-in for an unidentified library block, used only by the copied library code in PipelineJob.
package unnamed;

public interface SideEffectBlock {
}
