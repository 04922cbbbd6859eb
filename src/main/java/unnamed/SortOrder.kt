package unnamed

/** File order in the explorer (AppUtils.sortFiles); the last one puts the newest first. */
enum class SortOrder { NAME, TYPE, SIZE, DATE }
