/*
 * Compose sleep-timer screen that switches on the playing flow from PlayAtRepository. When not
 * playing, it shows a TimePicker and a button that schedules a countdown through SleepService.
 * When playing, it shows the scheduled time text and a cancel button. That text lives in saveable
 * state fed by the TICK and STATUS broadcasts, and scheduleAlarm turns the picked hour and minute
 * into the next matching moment.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Calendar
import org.koin.compose.koinInject
import siva.nimmala.service.SleepService
import unnamed.ComposeListViews.LabeledText
import unnamed.ComposeListViews.ListButton
import unnamed.ComposeListViews.ListDescription
import unnamed.ComposeListViews.ListTitleBack

/**
 * Exposes the screen as a stored composable lambda; invoke lets callers write SleepScreen() in
 * composition.
 */
internal object SleepScreen {

    val lambda1: @Composable () -> Unit = {
        ScreenSleep()
    }

    @Composable
    operator fun invoke() = lambda1()

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenSleep() {
    val context = LocalContext.current
    val color = Color.White

    val sleepViewModel: SleepViewModel = viewModel()

    // Collected only so that changes in remaining() recompose the screen; the value itself is used
    // only in the log line.
    val refresh by sleepViewModel.remaining().collectAsState()

    val timePickerState = rememberTimePickerState()

    // Saveable, so the received time text survives configuration changes; it stays empty until a
    // broadcast arrives.
    var textL = rememberSaveable { mutableStateOf("") }

    var playAtRepository: PlayAtRepository = koinInject()

    // A missing intent or DATE_TIME extra clears the text to an empty string.
    BroadcastReceiver("siva.app.music7pro.Sleep.TICK") { intent ->
        // Handle remaining time updates
        textL.value = intent?.getStringExtra("DATE_TIME")?: ""
    }

    // Writes the same state as TICK, so whichever broadcast arrived last wins.
    BroadcastReceiver("siva.app.music7pro.Sleep.STATUS") { intent ->
        textL.value = intent?.getStringExtra("DATE_TIME")?: ""
    }

    // If playing, request the current status from the service.
    val playingNow = playAtRepository.playing().collectAsState().value == true
    LaunchedEffect(playingNow) {
        // Sent once each time playing starts, not on every recomposition.
        if (playingNow) SleepService.requestStatus(context)
    }

    // Theme colors come as ints and are wrapped into Compose Colors for the gradient background.
    val colors = ThemeColors.colors(context)
    val newColors = colors.map { Color(it) }

    Logger.log("=== Composing - Refresh $refresh ===")
    Scaffold(
        modifier = Modifier.gradientBackground(newColors),
        topBar = { ListTitleBack(Modifier.padding(vertical = Dimens.screenPadding()), sleepViewModel.title(), color) },
        backgroundColor = Color.Transparent,
    ) {
        val innerPadding = it
        val dimBottom = innerPadding.calculateBottomPadding()
        val bModifier = Modifier.fillMaxSize().padding(
            horizontal = Dimens.screenPadding()
        )

        // Same flow and comparison as playingNow, read inside the scaffold content; a null value
        // counts as not playing.
        val isPlaying = playAtRepository.playing().collectAsState().value == true

        LazyColumn(
            modifier = bModifier,
            contentPadding = PaddingValues(vertical = Dimens.contentPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            item {
                ListDescription(
                    text = stringResource(StringRes.sleepTimerTitle),
                    color = color,
                    style = AppTheme.current().labelStyle()
                )
            }
            item { Spacer(modifier = Modifier.height(16.dp)) }

            item {
                if (isPlaying) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing()),
                    ) {
                        LabeledText(
                            text = stringResource(StringRes.setAlarmLabel),
                            color = color,
                            style = AppTheme.current().labelStyle()
                        )
                        LabeledText(
                            modifier = Modifier.padding(Dimens.contentPadding()),
                            text = textL.value,
                            color = color,
                            fontSize = Dimens.valueTextSize(),
                            style = AppTheme.current().labelStyle()
                        )
                    }
                } else {
                    TimePicker(state = timePickerState)
                }
            }
            item { Spacer(modifier = Modifier.height(16.dp)) }

            item {
                if (isPlaying) {
                    // Resets the service; the picker shows again only once the playing flow
                    // reports false.
                    ListButton(onClick = { SleepService.resetFromContext(context) }, text = StringRes.cancelLabel)
                } else {
                    // Reads the picker's hour and minute at click time, not at composition.
                    ListButton(onClick = { scheduleAlarm(timePickerState, context) }, text = StringRes.openPickerLabel)
                }
            }
        }
    }
}

/**
 * Builds the next occurrence of the picked time in the default time zone and starts the countdown
 * with that time formatted as text.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun scheduleAlarm(timePickerState: TimePickerState, context: Context) {

    Logger.logScheduling()
    val calendar1 = Calendar.getInstance()
    // Uses today's date with the picked hour and minute and seconds set to 0; this set overload
    // leaves the milliseconds from now in place.
    val calendar2 = (calendar1.clone() as Calendar).apply {
        set(
            calendar1.get(Calendar.YEAR),
            calendar1.get(Calendar.MONTH),
            calendar1.get(Calendar.DAY_OF_MONTH),
            timePickerState.hour,
            timePickerState.minute,
            0,
        )
    }

    // A time that has already passed today is scheduled for tomorrow
    if (calendar2 <= calendar1) {
        // Example: at 22:30:15, picking 07:05 gives today 07:05:00, which is not later, so the
        // target becomes tomorrow 07:05. Picking 22:30 also rolls over because 22:30:00 is before
        // now. Adding a day carries into the next month or year.
        calendar2.add(Calendar.DATE, 1)
    }

    val date = calendar2.time
    // Seconds are dropped from the text; the pattern gives day/month/year and a 12-hour clock with
    // an AM/PM marker.
    SleepService.startCountdownFromContext(context, formatDate(date, "dd/MM/yyyy h:mm a"))
}
