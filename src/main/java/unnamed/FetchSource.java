/*
 * Four constants naming where a fetched value came from; their ordinals follow the declared order,
 * from MEMORY_CACHE at 0 to NETWORK at 3.
 */
package unnamed;

public enum FetchSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;

    FetchSource() {
    }
}
