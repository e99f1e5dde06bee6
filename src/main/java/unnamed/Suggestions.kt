/*
 * Keeps the registered suggestions in items and picks at most one to show per app start. refresh
 * counts the open and calls showSuggestion, which asks next for the best due suggestion.
 * showSuggestion then stores today in that suggestion's per-type key and in the shared last-day
 * key, and only then runs its show action. All schedule state lives in AppSettings.
 */
package unnamed

import java.util.Calendar
import java.util.Date

/**
 * The in-app suggestions and their schedule. Days count calendar days from the install date. The
 * suggestion with id n (its place in [items]) comes in on day n - 1 once the app has been opened at
 * least n times. From then on a [ShowFrequency.ONCE] suggestion is offered every day until its own
 * shouldShow turns false, a [ShowFrequency.ONCE_A_WEEK] one at most every seven days. At most one
 * suggestion is shown per day: of those due, the one shown longest ago (never shown first, then
 * list order).
 */
object Suggestions {

    enum class ShowFrequency(val intervalDays: Int) {
        ONCE(1),
        ONCE_A_WEEK(7),
    }

    enum class SuggestionType {
        HOME,
        Thank_You,
        New_Features,
        Player,
        Anim_BG,
        Donate,
        Fluid,
        Rate,
        Promote,
        List_Types,
    }

    class Suggestion(
        val suggestionType: SuggestionType,
        val id: Int,
        val frequency: ShowFrequency,
        val shouldShow: () -> Boolean,
        val show: () -> Unit,
    ) {
        val type: SuggestionType
            get() = suggestionType

        /** Whether the schedule offers this suggestion today. */
        fun action(): Boolean = isDue(this, today())
    }

    private const val DAY_MS = 24 * 60 * 60 * 1000L
    /**
     * Marks a suggestion that was never shown or a day that was never written. As the smallest
     * Int, it also sorts never-shown suggestions first in next.
     */
    private const val NONE = Int.MIN_VALUE
    private const val LAST_DAY = "SUGGESTION_LAST_DAY"

    val items = mutableListOf<Suggestion>()

    val suggestions: MutableList<Suggestion>
        get() = items

    /** Stands in for the current date when set. */
    var date: Date? = null

    fun all(): List<Suggestion> = items

    val isAvailable: Boolean
        get() = next() != null

    /** Shows the suggestion due today, if any, and records the day. */
    fun showSuggestion() {
        val suggestion = next() ?: return
        val day = today()
        AppSettings.putInt(dayKey(suggestion), day)
        AppSettings.putInt(LAST_DAY, day)
        suggestion.show()
    }

    /** One app start: counts the open, then shows what is due. */
    fun refresh() {
        AppSettings.appOpenCount += 1
        showSuggestion()
    }

    private fun next(): Suggestion? {
        val day = today()
        // minByOrNull keeps the first of equal minima, so ties go to list order.
        return items.filter { isDue(it, day) }.minByOrNull { lastShown(it) }
    }

    private fun isDue(suggestion: Suggestion, day: Int): Boolean {
        // Once any suggestion has been shown today, none is due until tomorrow.
        if (AppSettings.sp.getInt(LAST_DAY, NONE) == day) return false
        // Example: the suggestion with id 3 needs day 2 or later and at least 3 opens.
        if (day < suggestion.id - 1 || AppSettings.appOpenCount < suggestion.id) return false
        val last = lastShown(suggestion)
        // Example: a ONCE_A_WEEK suggestion last shown on day 10 is due again from day 17.
        if (last != NONE && day < last + suggestion.frequency.intervalDays) return false
        return suggestion.shouldShow()
    }

    private fun lastShown(suggestion: Suggestion): Int = AppSettings.sp.getInt(dayKey(suggestion), NONE)

    /**
     * The key uses the type name, so suggestions that share a type share one last-shown day, and
     * renaming a type forgets its day.
     */
    private fun dayKey(suggestion: Suggestion) = "SUGGESTION_DAY_" + suggestion.type.name

    private fun today(): Int {
        val start = startOfDay(AppSettings.installTime)
        val end = startOfDay((date ?: Date()).time)
        // Both ends are midnights, but a day can last 23 or 25 hours across a clock change.
        // Rounding rather than truncating keeps the count a whole number of days.
        return Math.round((end - start).toDouble() / DAY_MS).toInt()
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
