// Lists the library's songs from the server and plays them through Amplitude.
function $(id) { return document.getElementById(id); }

function formatTime(seconds) {
  seconds = Math.floor(seconds || 0);
  var s = seconds % 60;
  return Math.floor(seconds / 60) + ":" + (s < 10 ? "0" : "") + s;
}

function renderList(songs) {
  var list = $("song-list");
  list.innerHTML = "";
  songs.forEach(function (song, index) {
    var item = document.createElement("li");
    var text = document.createElement("div");
    var title = document.createElement("div");
    var artist = document.createElement("div");
    title.textContent = song.title;
    artist.textContent = song.artist;
    artist.className = "artist";
    text.appendChild(title);
    text.appendChild(artist);
    item.appendChild(text);
    item.onclick = function () { Amplitude.playSongAtIndex(index); };
    list.appendChild(item);
  });
}

function showSong() {
  var song = Amplitude.getActiveSongMetadata();
  $("song-title").textContent = song ? song.title : "No song selected";
  $("song-artist").textContent = song ? song.artist : "";
  var items = $("song-list").children;
  for (var i = 0; i < items.length; i++) {
    items[i].className = i === Amplitude.getActiveIndex() ? "active" : "";
  }
}

function showPlayState() {
  $("play-pause").src = Amplitude.isPlaying() ? "img/pause.svg" : "img/play.svg";
}

function showProgress() {
  var played = Amplitude.getSongPlayedSeconds();
  var duration = Amplitude.getSongDuration();
  $("current-time").textContent = formatTime(played);
  $("duration").textContent = formatTime(duration);
  $("seek").value = duration ? played * 100 / duration : 0;
}

function bindControls() {
  $("play-pause").onclick = function () {
    if (Amplitude.isPlaying()) Amplitude.pause(); else Amplitude.play();
  };
  $("next").onclick = function () { Amplitude.next(); };
  $("prev").onclick = function () { Amplitude.prev(); };
  $("shuffle").onclick = function () {
    Amplitude.setShuffle(!Amplitude.getShuffle());
    this.src = Amplitude.getShuffle() ? "img/shuffle-on.svg" : "img/shuffle-off.svg";
  };
  $("repeat").onclick = function () {
    Amplitude.setRepeat(!Amplitude.getRepeat());
    this.src = Amplitude.getRepeat() ? "img/repeat-on.svg" : "img/repeat-off.svg";
  };
  $("mute").onclick = function () {
    Amplitude.setMuted(!Amplitude.getMuted());
    this.src = Amplitude.getMuted() ? "img/mute.svg" : "img/volume.svg";
  };
  $("volume").oninput = function () { Amplitude.setVolume(this.value); };
  $("seek").oninput = function () { Amplitude.setSongPlayedPercentage(this.value); };
}

fetch("/songs")
  .then(function (response) { return response.json(); })
  .then(function (songs) {
    Amplitude.init({
      songs: songs,
      callbacks: {
        song_change: showSong,
        play: showPlayState,
        pause: showPlayState,
        timeupdate: showProgress,
        loadedmetadata: showProgress
      }
    });
    renderList(songs);
    bindControls();
  })
  .catch(function (error) {
    $("song-title").textContent = "Could not load the songs: " + error;
  });
