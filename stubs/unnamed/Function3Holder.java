// Stand-in for an unidentified library function, used only by the copied library code in PipelineJob.
package unnamed;

public interface Function3Holder {
}
