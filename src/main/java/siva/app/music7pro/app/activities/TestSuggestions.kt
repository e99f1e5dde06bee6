/*
 * A test screen that lets a tester change the app open count and the date, then preview the app's
 * suggestions for those inputs. onCreate shows values from AppSettings, wires the buttons, fills
 * the shared Suggestions.suggestions list and binds it to a RecyclerView through CarouselAdapter.
 * A date picked in DatePickerFragment passes through onDateSet into selectedDate, Suggestions.date
 * and the days-difference label. The open-count buttons write straight to AppSettings. The list
 * must be filled before the adapter first reads it.
 */
package siva.app.music7pro.app.activities

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityTestSuggestionsBinding
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.CarouselAdapter
import unnamed.SuggestionFactory
import unnamed.Suggestions
import unnamed.Suggestions.SuggestionType
import unnamed.Toaster
import unnamed.TxtPairBinding

@Suppress("SpellCheckingInspection", "SameParameterValue")
class TestSuggestions : BaseAct() {

    companion object
    /**
     * Inflated on first use, which is setContentView in onCreate, so the activity's layoutInflater
     * is ready by then.
     */
    private val binding: ActivityTestSuggestionsBinding by lazy {
        ActivityTestSuggestionsBinding.inflate(layoutInflater)
    }

    /**
     * Starts at the moment the activity is created. Suggestions.date is not set from it until the
     * user picks a date, so until then Suggestions keeps whatever date it already held.
     */
    private var selectedDate = Calendar.getInstance().time
    /**
     * Replaced on each date-label tap and kept so onShowSuggestionsClick can close an open picker
     * first.
     */
    private var datePickerFragment: DatePickerFragment? = null


    /**
     * Opens the player screen, then finishes this one, so back does not return to the previous
     * activity.
     */
    override fun handleBackPress() {
        M7Player.start(this)
        finish()
    }


    private fun populateSuggestions() {
        // Clearing first keeps a repeated call from duplicating entries. Ten entries are then
        // added in a fixed order, which is also their row order.
        Suggestions.suggestions.clear()
        Suggestions.suggestions.add(SuggestionFactory.createRateDialogSuggestion(SuggestionType.Thank_You, this,
            supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createWelcomeSuggestion(baseContext, supportFragmentManager) {
            Toaster.show(appContext, "Home screen will display.")
        })
        Suggestions.suggestions.add(SuggestionFactory.createPremiumSuggestion(baseContext, SuggestionType.New_Features, supportFragmentManager) {
            Toaster.show(appContext, "Effects screen will display.")
        })
        Suggestions.suggestions.add(SuggestionFactory.createThemeZeroSuggestion(baseContext, SuggestionType.Player, this, supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createThemeOneSuggestion(baseContext, SuggestionType.Anim_BG, this, supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createDonateSuggestion(baseContext, SuggestionType.Donate, this, supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createFeedbackSuggestion(baseContext, SuggestionType.Fluid, supportFragmentManager) {
            Toaster.show(appContext, "Effects screen will display.")
        })
        Suggestions.suggestions.add(SuggestionFactory.createRateSuggestion(baseContext, SuggestionType.Rate, this, supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createShareSuggestion(baseContext, SuggestionType.Promote, this, supportFragmentManager))
        Suggestions.suggestions.add(SuggestionFactory.createThemeThreeSuggestion(baseContext, SuggestionType.List_Types, this, supportFragmentManager))

    }

    /**
     * Calendar.getInstance starts at the current time and set changes only the date fields, so the
     * result is the picked day at the current time of day. Month is zero-based, as DatePicker
     * reports it.
     */
    private fun DatePicker.getDateFromPicker(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        return calendar.time
    }

    private fun setupRecyclerView() {
        binding.suggestionsList.layoutManager = LinearLayoutManager(this)
        // The callbacks read Suggestions.suggestions on every call, so the row count and contents
        // follow the shared list, not a copy.
        binding.suggestionsList.adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<TxtPairBinding> {
            override fun getItemCount(): Int = Suggestions.suggestions.size

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): TxtPairBinding {
                return TxtPairBinding.inflate(LayoutInflater.from(appContext), parent, false)
            }

            override fun bindItem(rvBinding: TxtPairBinding, position: Int) {
                // Calls action() each time a row is bound, and shows its result beside the
                // frequency and type.
                rvBinding.secondaryText.text = "${Suggestions.suggestions[position].frequency} ${Suggestions.suggestions[position].type}, Suggest: ${Suggestions.suggestions[position].action()}"
            }

            // Left empty because bindItem fills the row's text.
            override fun bindViewHolder(
                rvBinding: TxtPairBinding,
                rvHolder: RecyclerView.ViewHolder,
                position: Int,
            ) {
            }

        })
    }


    private fun updateDaysDifference() {
        val daysDifferenceText = binding.daysDifferenceText
        // The install time is wrapped in a Date so daysBetween can compare it with selectedDate.
        // The label is refreshed after every date change.
        daysDifferenceText.text = "Days difference: ${AppUtils.daysBetween(Date(
            AppSettings.getInstance().installTime), selectedDate)}"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A fixed label; nothing reads or writes a latency value here.
        binding.latencyText.text = "Latency: 2"
        binding.openCountText.text = AppSettings.getInstance().appOpenCount.toString()
        binding.dateText.text = selectedDate.toString()

        updateDaysDifference()

        binding.dateText.setOnClickListener { showDatePicker(it) }
        binding.incrementButton.setOnClickListener { incrementOpenCount(it) }
        binding.decrementButton.setOnClickListener { decrementOpenCount(it) }
        binding.refreshButton.setOnClickListener { onRefreshClick(it) }
        binding.showSuggestionButton.setOnClickListener { onShowSuggestionsClick(it) }

        // Must come before setupRecyclerView so the adapter's first count sees all ten entries.
        populateSuggestions()
        setupRecyclerView()
    }

    private fun showDatePicker(it: View) {
        // A new fragment gets the current selectedDate on every tap, so the dialog opens on the
        // last day chosen. The listener routes the result to onDateSet.
        datePickerFragment =     DatePickerFragment(
            this,
            selectedDate,
            DatePickerDialog.OnDateSetListener() { view, year, month, dayOfMonth ->
                onDateSet(view, year, month, dayOfMonth)
            }
        )
        datePickerFragment?.show(supportFragmentManager, TestSuggestions::class.java.simpleName)
    }

    private fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // The year, month and dayOfMonth arguments go unused; the date is read back from the
        // picker view instead.
        selectedDate = view.getDateFromPicker()
        // Stores the date in Suggestions so the availability check in onShowSuggestionsClick uses
        // the chosen day.
        Suggestions.date = selectedDate
        binding.dateText.text = selectedDate.toString()
        updateDaysDifference()
    }

    private fun incrementOpenCount(view: View) {
        // The label is read back from AppSettings after the write, so it shows the stored value.
        AppSettings.getInstance().appOpenCount += 1
        binding.openCountText.text = AppSettings.getInstance().appOpenCount.toString()
    }

    private fun decrementOpenCount(view: View) {
        AppSettings.getInstance().appOpenCount -= 1
        binding.openCountText.text = AppSettings.getInstance().appOpenCount.toString()
    }

    private fun onRefreshClick(view: View) {
        // Only installs a fresh adapter over the current list. It does not run populateSuggestions
        // again.
        setupRecyclerView()
    }

    private fun onShowSuggestionsClick(view: View) {
        // dismissAllowingStateLoss closes the picker even if the activity's state has already been
        // saved.
        datePickerFragment?.dismissAllowingStateLoss()

        val fm = supportFragmentManager

        // A suggestion is shown only when Suggestions reports one available and the fragment
        // manager still exists. Otherwise the user gets a toast.
        if (Suggestions.isAvailable && !fm.isDestroyed) {
            Suggestions.showSuggestion()
        } else {
            Toaster.show(appContext, "No suggestions found for this date and app open count")
        }
    }


    /** Rebuilt by the system with no arguments, it opens on today and hands the date to its activity. */
    class DatePickerFragment(
        private val context2: Context? = null,
        private val initialDate: Date? = null,
        private val dateSetListener: DatePickerDialog.OnDateSetListener? = null,
    ) : DialogFragment() {

        /**
         * Constructor values win when given. When the fragment is rebuilt they are null, so it
         * falls back to its own context and to a listener that casts the host activity, which
         * therefore must be a TestSuggestions.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val calendar = Calendar.getInstance()
            val context2 = context2 ?: requireContext()
            val dateSetListener = dateSetListener ?: DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                (requireActivity() as TestSuggestions).onDateSet(view, year, month, dayOfMonth)
            }

            // Both branches read the fields from the same calendar; without a date it keeps the
            // current time. Month stays zero-based, as DatePickerDialog expects.
            return if (initialDate == null) {
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(context2, dateSetListener, year, month, day)
            } else {
                calendar.time = initialDate
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(context2, dateSetListener, year, month, day)
            }
        }
    }


}
