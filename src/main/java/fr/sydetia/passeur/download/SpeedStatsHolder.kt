package fr.sydetia.passeur.download

import kotlinx.coroutines.flow.MutableStateFlow

/** Speed of a running download in bytes/s, and its ETA in seconds (-1 when unknown). */
data class SpeedSample(val speed: Long, val eta: Long)

/** Speeds of the running downloads by id: written by DownloadService, read by its notification and the downloads screen. */
object SpeedStatsHolder {
    val speeds = MutableStateFlow<Map<Long, SpeedSample>>(emptyMap())
}
