package unnamed

/** The clock the music sync stamps sent states with (ms); tests may replace [clock]. */
object MusicSyncTiming {
    @JvmField
    var clock: () -> Long = System::currentTimeMillis

    @JvmStatic
    fun currentTime(): Any = clock()
}

/** The state to send for the player: no player is sent as stopped with no track. */
fun toMusicState(state: MusicSnapshot?): MusicSnapshot =
    state ?: MusicSnapshot(false, null, null, null, null, 0L, 0L, 0f)

/**
 * The watch's music-state message for [state] (WatchMusicWeatherSync.sendMusicState): the encoding
 * WatchLink.sendPlayerState uses; null while no encoder is supplied (the code holds no layout for
 * that message).
 */
fun encodeMusicState(state: MusicSnapshot): ByteArray? = InsertHelper.encode(CursorUtil.toPlayerState(state))
