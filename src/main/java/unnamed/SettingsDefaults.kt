package unnamed

object SettingsDefaults {
    /** The accent colours offered in the settings, (label, ARGB); the first is the default. */
    @JvmStatic
    fun choices(): List<Pair<String, Int>> = listOf(
        "Bleu" to 0xFF3F6FD8.toInt(),
        "Vert" to 0xFF2E9E5B.toInt(),
        "Violet" to 0xFF7E57C2.toInt(),
        "Orange" to 0xFFEF7D22.toInt(),
        "Rouge" to 0xFFD64545.toInt(),
        "Sarcelle" to 0xFF00897B.toInt(),
    )
}
