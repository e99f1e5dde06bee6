/*
 * Checks when suggestions may show. The test replaces Suggestions.items with two weekly
 * suggestions whose show step records the type. It moves Suggestions.date a whole number of days
 * past AppSettings.installTime and sets appOpenCount. Each suggestion's action reports whether it
 * may show on that day and count; showSuggestion records the next one, and isAvailable reports
 * whether any may show.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import unnamed.Suggestions.ShowFrequency
import unnamed.Suggestions.Suggestion
import unnamed.Suggestions.SuggestionType

@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
    @Test
    fun suggestionShowsOnItsDayAndOpenCountAndNotBefore() {
        AppSettings.init(RuntimeEnvironment.getApplication())
        val shown = mutableListOf<SuggestionType>()
        // Clearing first leaves only the two suggestions added here.
        Suggestions.items.clear()
        for (type in listOf(SuggestionType.Thank_You, SuggestionType.Rate)) {
            // Each suggestion's condition always holds, and its last lambda records the type when
            // the suggestion is shown.
            Suggestions.items.add(Suggestion(type, Suggestions.all().size + 1, ShowFrequency.ONCE_A_WEEK, { true }) { shown.add(type) })
        }
        // Day n is installTime plus n × 86,400,000 ms; day 7, for example, is 604,800,000 ms after
        // install.
        fun onDay(day: Int) { Suggestions.date = Date(AppSettings.installTime + day * 86_400_000L) }

        val (thanks, rate) = Suggestions.suggestions
        onDay(0)
        AppSettings.appOpenCount = 0
        assertFalse(Suggestions.isAvailable)
        AppSettings.appOpenCount = 2
        // On day 0 with two opens, Thank_You may show but Rate may not.
        assertTrue(thanks.action())
        assertFalse(rate.action())
        Suggestions.showSuggestion()
        onDay(1)
        AppSettings.appOpenCount = 1
        // On day 1, Rate needs two opens, so one open is refused.
        assertFalse(rate.action())
        AppSettings.appOpenCount = 2
        assertTrue(rate.action())
        Suggestions.showSuggestion()
        // With both shown, nothing is available until a week later: day 6 is still refused, and
        // day 7 shows Thank_You again.
        assertFalse(Suggestions.isAvailable)
        onDay(6)
        assertFalse(Suggestions.isAvailable)
        onDay(7)
        Suggestions.showSuggestion()
        assertEquals(listOf(SuggestionType.Thank_You, SuggestionType.Rate, SuggestionType.Thank_You), shown)
    }
}
