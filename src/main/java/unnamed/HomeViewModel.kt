/*
 * Builds the home screen's track shelves from the song repository, favorites and genre score
 * entries, and publishes each shelf as a state flow. refresh reads all tracks, genres, recent
 * tracks and favorites once, then launches separate coroutines that each fill one shelf:
 * recommendations, a favorites sample, score-matched tracks, recent tracks, quick picks and
 * shuffled tracks. Most shelves pass through sampleRandom, which caps them at 10 distinct tracks.
 * Score entries come from the current value of the genre repository's items flow, and the two
 * comparators rank them highest score first.
 */
package unnamed

class HomeViewModel : BaseViewModel() {

    /**
     * Each private mutable flow backs the public read-only flow beside it, so only this class can
     * write the values the screen observes.
     */
    private val refreshCount = FlowUtils.createStateFlow(0)
    val refreshCountFlow = StateConverter.toStateFlow(refreshCount)

    /**
     * These lists start empty, and refresh replaces each one whole as its part finishes.
     */
    private val recommendedSongs = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val recommendedSongsFlow = StateConverter.toStateFlow(recommendedSongs)

    private val hotSongs = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val hotSongsFlow = StateConverter.toStateFlow(hotSongs)

    private val matchedSongs = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val matchedSongsFlow = StateConverter.toStateFlow(matchedSongs)

    private val topSongs = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val topSongsFlow = StateConverter.toStateFlow(topSongs)

    private val quickPicks = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val quickPicksFlow = StateConverter.toStateFlow(quickPicks)

    private val shuffledSongs = FlowUtils.createStateFlow<List<MusicTrack>>(emptyList())
    val shuffledSongsFlow = StateConverter.toStateFlow(shuffledSongs)

    /**
     * Picks up to 10 tracks by the first three distinct artists in favorites, or returns nothing
     * when those artists have fewer than 10 tracks combined.
     */
    fun selectQuickPicks(favorites: List<MusicTrack>?): List<MusicTrack> {
        Logger.log(favorites?.size)
        val result = ArrayList<MusicTrack>()
        val artistNames = ArrayList<String>()

        // Artists are taken in favorites order and repeats are skipped, so favorites by A, A, B,
        // C, D yield A, B, C.
        favorites?.forEach { track ->
            if (artistNames.size < 3 && !artistNames.contains(track.artist)) {
                artistNames.add(track.artist)
            }
        }

        // Example: artists with 4, 3 and 2 tracks total 9, so the method returns an empty list.
        var totalArtistSongs = 0
        artistNames.forEach { name ->
            val songs = SongsManager.songRepository?.tracksForArtist(
                ArtistItem(artist = name)
            )
            if (songs != null) totalArtistSongs += songs.size
        }
        if (totalArtistSongs < 10) return emptyList()

        val buffer = ArrayList<MusicTrack>()
        var idx = 0
        for (name in artistNames) {
            buffer.clear()
            val songs = SongsManager.songRepository?.tracksForArtist(
                ArtistItem(artist = name)
            ) ?: emptyList()

            if (idx == artistNames.size - 1) {
                val remaining = 10 - idx * 10
                if (songs.size > remaining) {
                    while (buffer.size < remaining) {
                        songs.randomOrNull()?.let { buffer.add(it) }
                    }
                } else {
                    buffer.addAll(songs)
                }
            } else {
                if (songs.size > 3) {
                    while (buffer.size < 3) {
                        songs.randomOrNull()?.let { song ->
                            if (!result.contains(song)) buffer.add(song)
                        }
                    }
                } else {
                    buffer.addAll(songs)
                }
            }
            idx++
        }

        // Walks the artists in order and appends each unseen track until 10 are held, so A with 6
        // tracks and B with 5 give all 6 of A, then the first 4 of B.
        while (result.size < 10) {
            for (name in artistNames) {
                val songs = SongsManager.songRepository?.tracksForArtist(
                    ArtistItem(artist = name)
                )
                songs?.forEach { song ->
                    if (!result.contains(song) && result.size < 10) {
                        result.add(song)
                    }
                }
            }
        }

        return result
    }

    /**
     * Maps score entries, highest first, to their tracks through tracksById and drops entries
     * whose id has no track, so scores 3, 1, 2 give tracks in the order 3, 2, 1.
     */
    fun buildSortedSongs(): List<MusicTrack> {
        val genreTriples = SongsManager.genreRepository
            ?.getItemsFlow()?.value ?: emptyList()
        val songsMap = SongsManager.songRepository?.tracksById() ?: emptyMap()
        val sorted = ArrayList<MusicTrack>()
        val ordered = genreTriples.sortedWith(ScoreComparator()).map { songsMap[it.trackId] }
        ordered.forEach { track -> track?.let { sorted.add(it) } }
        Logger.log(sorted.size)
        return sorted
    }

    class ScoreComparator : Comparator<LongTriple> {
        override fun compare(o1: LongTriple, o2: LongTriple): Int {
            // The arguments are swapped to sort in descending order: scores 5 and 2 compare as
            // negative, which puts 5 first.
            return compareValues(o2.score, o1.score)
        }
    }

    /**
     * Returns up to 10 distinct tracks drawn at random, so 15 tracks yield 10 of them and 4 tracks
     * yield all 4 in random order.
     */
    private fun sampleRandom(list: List<MusicTrack>): List<MusicTrack> {
        Logger.log(list.size)
        val result = ArrayList<MusicTrack>()
        // Drawing repeats until the target size is reached and skips tracks already held, because
        // randomOrNull can return the same track twice.
        if (list.size > 10) {
            while (result.size < 10) {
                list.randomOrNull()?.let { track ->
                    if (!result.contains(track)) result.add(track)
                }
            }
        } else {
            while (result.size < list.size) {
                list.randomOrNull()?.let { track ->
                    if (!result.contains(track)) result.add(track)
                }
            }
        }
        return result
    }

    fun refresh() {
        // The source lists are read once here and captured by the child launches below, so every
        // shelf works from the same snapshot.
        CoroutineRunner.launch(this) {
            val allSongs = SongsManager.songRepository?.allTracks() ?: emptyList()
            val genres = SongsManager.songRepository?.genres() ?: emptyList()
            val recentTracks = SongsManager.songRepository?.recentTracks() ?: emptyList()
            val favorites = SongsManager.getFavorites()

            CoroutineRunner.launch(this@HomeViewModel) {
                buildRecommendations(allSongs, genres, recentTracks, favorites)
            }

            CoroutineRunner.launch(this@HomeViewModel) {
                hotSongs.value = sampleRandom(favorites)
            }

            CoroutineRunner.launch(this@HomeViewModel) {
                val sorted = buildSortedSongs()
                val triples = SongsManager.genreRepository?.getItemsFlow()?.value
                // Keeps entries scoring above 1, and matched tracks follow the entry order rather
                // than the sorted order before they are sampled.
                val filtered = triples?.filter { it.score > 1L }
                val matched = ArrayList<MusicTrack>()
                filtered?.forEach { triple ->
                    val match = sorted.find { it.trackId == triple.trackId }
                    match?.let { matched.add(it) }
                }
                matchedSongs.value = sampleRandom(matched)
            }

            CoroutineRunner.launch(this@HomeViewModel) {
                topSongs.value = sampleRandom(takeFirstN(recentTracks, 9))
            }

            CoroutineRunner.launch(this@HomeViewModel) {
                quickPicks.value = selectQuickPicks(favorites)
            }

            CoroutineRunner.launch(this@HomeViewModel) {
                // The tracks are shuffled before takeFirstN, unlike the recent shelf, which passes
                // recentTracks in their given order.
                shuffledSongs.value = sampleRandom(takeFirstN(allSongs.shuffled(), 9))
            }
        }
    }

    fun incrementRefreshCount() {
        refreshCount.value = refreshCount.value + 1
    }

    /**
     * Fills recommendedSongs in stages whose caps apply to the total size: one genre pick, up to
     * two tracks scoring 2 or 3, then recent, favorite and recent tracks up to 6, 8 and 10.
     */
    private fun buildRecommendations(
        allSongs: List<MusicTrack>,
        genres: List<Genre>,
        recentSongs: List<MusicTrack>,
        favorites: List<MusicTrack>
    ) {
        val finalList = ArrayList<MusicTrack>()
        val allSongsMap = HashMap<Long, MusicTrack>()
        // Indexes tracks by id, and a later track with the same id replaces the earlier one.
        allSongs.forEach { allSongsMap[it.trackId] = it }

        val genreMap = LinkedHashMap<Genre, List<MusicTrack>?>()
        val songGenreMap = HashMap<Long, Genre>()

        genres.forEach { genre ->
            val songs = SongsManager.songRepository?.tracksForGenre(genre)
            genreMap[genre] = songs
        }
        // A track in several genres ends up mapped to the last genre listed, because the
        // LinkedHashMap keeps the genres in insertion order.
        genreMap.forEach { entry ->
            val list = entry.value
            list?.forEach { song ->
                songGenreMap[song.trackId] = entry.key
            }
        }
        val genreTriples = SongsManager.genreRepository?.getItemsFlow()?.value ?: emptyList()
        // Turns the entries, ranked by score, into their tracks' genres and drops tracks with no
        // known genre.
        val ordered = genreTriples.sortedWith(ScoreComparatorAlt()).map { songGenreMap[it.trackId] }.filterNotNull()
        // distinctBy keeps the first occurrence, so each genre sits at the rank of its
        // highest-scoring track.
        val unique = ordered.distinctBy { it.id }

        // The isEmpty check means at most one genre track is added, taken at random from the first
        // genre that yields one.
        unique.forEach { genre ->
            if (finalList.size < 2) {
                val songsInGenre = SongsManager.songRepository?.tracksForGenre(genre)
                if (songsInGenre != null) {
                    songsInGenre.randomOrNull()?.let { song ->
                        if (finalList.isEmpty()) {
                            finalList.add(song)
                        }
                    }
                }
            }
        }

        // Only exact scores of 2 and 3 count, and the first two such entries in list order are
        // looked up in allSongsMap, skipping ids with no track.
        val favoriteSongs = genreTriples.filter { it.score == 2L || it.score == 3L }
        val favPicks = ArrayList<MusicTrack>()
        favoriteSongs.firstOrNull()?.let { favoriteSongs.getOrNull(0)?.trackId?.let { favId -> allSongsMap[favId] }?.let { favPicks.add(it) } }
        favoriteSongs.getOrNull(1)?.let { favorite ->
            allSongsMap[favorite.trackId]?.let { favPicks.add(it) }
        }
        finalList.addAll(favPicks)

        SongsManager.getPlaybackController()
        // No now-playing tracks are supplied, so this step adds nothing.
        val nowPlaying = emptyList<MusicTrack>()

        while (finalList.size < 4) {
            // Each stage stops when its source has no more entries than the list already holds, so
            // a source shorter than the current size adds nothing.
            if (nowPlaying.size <= finalList.size) break
            nowPlaying.randomOrNull()?.let { song ->
                if (!finalList.contains(song)) finalList.add(song)
            }
        }

        // This uses integer division, so 9 recent tracks give a count of 4.
        val recentHalf = takeFirstN(recentSongs, recentSongs.size / 2)

        while (finalList.size < 6) {
            if (recentHalf.size <= finalList.size) break
            recentHalf.randomOrNull()?.let { song ->
                if (!finalList.contains(song)) finalList.add(song)
            }
        }

        // Example: with 5 tracks after the recent stage and 20 favorites, random unseen favorites
        // are added until the list holds 8.
        while (finalList.size < 8) {
            if (favorites.size <= finalList.size) break
            favorites.randomOrNull()?.let { song ->
                if (!finalList.contains(song)) finalList.add(song)
            }
        }

        while (finalList.size < 10) {
            if (recentHalf.size <= finalList.size) break
            recentHalf.randomOrNull()?.let { song ->
                if (!finalList.contains(song)) finalList.add(song)
            }
        }

        recommendedSongs.value = finalList
    }

    class ScoreComparatorAlt : Comparator<LongTriple> {
        override fun compare(o1: LongTriple, o2: LongTriple): Int {
            return compareValues(o2.score, o1.score)
        }
    }

    companion object
}
