package unnamed

/** The empty list. */
object EmptyCollection : List<Nothing> by emptyList()
