/*
 * Compose screen that lets the user pick a time at which a song should play, then shows that
 * schedule until it is cancelled. It reads the current song and a refresh counter from
 * PlayAtViewModel, and a playing flag from the injected PlayAtRepository. When the flag is false
 * it shows a TimePicker with a schedule button; when it is true it shows the scheduled date-time
 * with a cancel button. Two broadcast receivers keep the shown date-time in step with
 * PlayAtService, and the status broadcast can also start a song and report that the play time was
 * reached. scheduleAlarm turns the picked hour and minute into the next future moment and starts
 * the service.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import java.util.Calendar
import siva.nimmala.service.PlayAtService
import unnamed.ComposeListViews.LabeledText
import unnamed.ComposeListViews.ListTitle
import unnamed.ComposeListViews.ListButton
import unnamed.ComposeListViews.ListDescription
import unnamed.ComposeListViews.ListTitleBack

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenPlayAt() {
    val context = LocalContext.current
    val textColor = Color.White
    val screenModel = viewModel<PlayAtViewModel>()
    // Reading this flow's value makes each new refresh count recompose the screen, even though the
    // count is only logged.
    val refreshCount = screenModel.refreshCount().collectAsState().value
    val timePickerState = rememberTimePickerState()
    // Starts empty and survives configuration changes, so the scheduled label is blank until a
    // TICK or STATUS broadcast fills it.
    val dateTime = rememberSaveable {
        mutableStateOf("")
    }
    val repository = koinInject<PlayAtRepository>()

    // A null intent or a missing DATE_TIME extra blanks the shown date-time instead of keeping the
    // old value.
    IntentReceiver("siva.app.music7pro.PlayAt.TICK") {
        dateTime.value = it?.getStringExtra("DATE_TIME").orEmpty()
    }

    IntentReceiver("siva.app.music7pro.PlayAt.STATUS") {
        dateTime.value = it?.getStringExtra("DATE_TIME").orEmpty()
        val songId = it?.getStringExtra("siva.app.music7pro.music").orEmpty()
        // A song is played only when the status broadcast carries a non-empty id.
        if (songId.isNotEmpty()) {
            screenModel.playSong(context, songId)
        }
        logi("Status: ${dateTime.value}, $songId")
        // getBooleanExtra defaults to false, so onPlayTimeReached runs only when the extra is
        // explicitly true, and always after any playSong call above.
        if (it?.getBooleanExtra("siva.app.music7pro.PlayAt.PLAY_TIME_REACHED", false) == true) {
            screenModel.onPlayTimeReached()
        }
    }

    // While playing, ask the service for its current status
    val playingNow = repository.state.collectAsState().value
    // Keyed on the playing flag, so the effect runs again each time it flips and asks for status
    // only on a change to true; the STATUS receiver then fills dateTime.
    LaunchedEffect(playingNow) {
        if (playingNow) PlayAtService.requestStatus(context)
    }

    // A null song gives an empty title here and a music id of -1 when scheduling.
    val currentSong = screenModel.currentSong().collectAsState().value
    logi("=== Composing - Refresh $refreshCount ===")

    Scaffold(
        backgroundColor = Color.Transparent,
        modifier = Modifier.gradientBackground(ThemeColors.backgroundColors(context).map { Color(it) }),
        topBar = {
            ListTitleBack(
                modifier = Modifier.padding(vertical = Dimens.edgePadding),
                listTitleBack = screenModel.backIcon(),
                colorInside = textColor
            )
        }
    ) {
        it.calculateBottomPadding()
        // Same repository flow as playingNow; it chooses both the middle content and which button
        // is shown.
        val isPlaying = repository.state.collectAsState().value
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.edgePadding),
            contentPadding = PaddingValues(vertical = Dimens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            item {
                ListTitle(
                    modifier = Modifier
                        .padding(horizontal = Dimens.innerPadding)
                        .border(
                            width = Dimens.borderWidth,
                            color = colorResource(ColorIds.Border),
                            shape = RoundedCornerShape(Dimens.contentSpacing)
                        )
                        .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.edgePadding),
                    text = currentSong?.title.orEmpty(),
                    color = textColor,
                    fontSize = Dimens.titleTextSize,
                )
            }


            item {
                if (isPlaying) {
                    Column(
                        modifier = Modifier
                            .padding(vertical = Dimens.contentSpacing)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
                    ) {
                        LabeledText(
                            text = stringResource(StringRes.scheduledLabel),
                            color = textColor,
                            fontFamily = AppFonts.current().primary(),
                        )
                        LabeledText(
                            modifier = Modifier.padding(Dimens.innerPadding),
                            text = dateTime.value,
                            color = textColor,
                            fontSize = Dimens.timeTextSize,
                            fontFamily = AppFonts.current().primary(),
                        )
                    }
                } else {
                    Column {
                        ListDescription(
                            modifier = Modifier.padding(vertical = Dimens.contentSpacing),
                            text = stringResource(StringRes.pickTimeDescription),
                            color = textColor,
                            fontFamily = AppFonts.current().primary(),
                        )
                        // The state is created at screen level, so the schedule button's lambda
                        // reads the hour and minute this picker edits.
                        TimePicker(state = timePickerState)
                    }
                }
            }

            item {
                LineHorizontal()
            }

            item {
                if (isPlaying) {
                    // Cancelling only calls the service; the screen returns to the picker once the
                    // repository flag becomes false.
                    ListButton(
                        onClick = { PlayAtService.reset(context) },
                        text = StringRes.cancelButton
                    )
                } else {
                    ListButton(
                        onClick = {
                            scheduleAlarm(
                                state = timePickerState,
                                context = context,
                                song = currentSong
                            )
                        },
                        text = StringRes.scheduleButton
                    )
                }
            }
        }
    }
}

// Schedules playback for the next occurrence of the picked time
@OptIn(ExperimentalMaterial3Api::class)
private fun scheduleAlarm(state: TimePickerState, context: Context, song: Song?) {
    val now = Calendar.getInstance()
    // The clone keeps now's time zone and milliseconds; the set call below replaces the date, hour
    // and minute and sets seconds to zero.
    var alarmTime = now.clone() as Calendar
    alarmTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), state.hour, state.minute, 0)
    // Example: at 22:30, picking 07:15 gives 07:15 today, which is earlier, so one day is added
    // for 07:15 tomorrow. Picking the current minute also moves to tomorrow, because zero seconds
    // plus now's milliseconds is never later than now.
    if (alarmTime <= now) {
        alarmTime.add(Calendar.DAY_OF_MONTH, 1)
    }
    // The service receives the time as text in day/month/year 12-hour form with AM or PM, and -1
    // as the music id when there is no current song.
    PlayAtService.start(
        context = context,
        dateTime = DateFormats.format(alarmTime.time, "dd/MM/yyyy h:mm a"),
        musicId = song?.trackId ?: -1L
    )
}
