// Stand-in for Compose foundation's word-boundary selection adjustment, used only by the copied library code in AppUtils.
package unnamed;

public interface WordBoundaryProvider {
    long getWordBoundary(TextLayoutHolder layout, int offset);
}
