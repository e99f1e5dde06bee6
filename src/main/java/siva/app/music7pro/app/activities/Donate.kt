/*
 * Lists donation tiers and runs an in-app purchase for the chosen one, with a thank-you screen on
 * success. Each buy button pairs a product id with its thank-you text and goes through
 * startPurchase. That method checks the network, then either launches at once or queues the launch
 * and initializes ThemeManager2 first. launchPurchase registers the result callback before
 * starting the flow, and the callback moves to the main thread to show the full-screen thanks
 * dialog. The coffee, burger and pizza rows forward taps to their buttons, so a row and its button
 * share one path.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ConnectivityUtil
import unnamed.CoroutineRunner
import unnamed.DonateBinding
import unnamed.DonateDialogBinding
import unnamed.FullScreenDialog
import unnamed.Logger
import unnamed.MessageUtils
import unnamed.Preferences2
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.ThemeManager2
import unnamed.WindowInsetsHelper
import unnamed.isActivityRunning

class Donate : BaseAct() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Donate::class.java))
        }
    }

    private val binding by lazy { DonateBinding.inflate(layoutInflater) }

    override fun handleBackPress() {
        finish()
    }

    private fun onBackClicked(v: View) = handleBackPress()

    /**
     * callOnClick replays the coffee button's own listener, so the product id and thank-you text
     * are set in one place only.
     */
    private fun onCoffeeRowClicked(v: View) {
        binding.btnCoffee.callOnClick()
    }

    private fun onChairDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_chair",
            getStringRes(StringRes.donateChairThanks)
        )
    }

    private fun onBurgerRowClicked(v: View) {
        binding.btnBurger.callOnClick()
    }

    private fun onPizzaRowClicked(v: View) {
        binding.btnPizza.callOnClick()
    }

    private fun onCoffeeDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_coffee",
            getStringRes(StringRes.donateCoffeeThanks)
        )
    }

    private fun onBurgerDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_burger",
            getStringRes(StringRes.donateBurgerThanks)
        )
    }

    private fun onPizzaDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_pizza",
            getStringRes(StringRes.donatePizzaThanks)
        )
    }

    private fun onMouseDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_mouse",
            getStringRes(StringRes.donateMouseThanks)
        )
    }

    private fun onKeyboardDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_keyboard",
            getStringRes(StringRes.donateKeyboardThanks)
        )
    }

    private fun onTableDonate(v: View) {
        startPurchase(
            "music_7_pro_donate_table",
            getStringRes(StringRes.donateTableThanks)
        )
    }

    /**
     * The callback is registered before launchPurchaseFlow so the flow's result has somewhere to
     * go. A failed purchase is only logged with its message. The thanks dialog needs both a
     * success and a still-running activity, and it is posted through CoroutineRunner.runOnMain
     * because it touches views.
     */
    private fun launchPurchase(product: String, thank: String) {
        ThemeManager2.setResultCallback { purchased: Boolean, msg: String, responseCode: Int ->
            Logger.info("Is Purchased: $purchased${if (!purchased) " Error: $msg" else ""}")
            if (isActivityRunning) {
                CoroutineRunner.runOnMain {
                    if (purchased) {
                        showThanksDialog(thank)
                    }
                }
            }
        }
        ThemeManager2.launchPurchaseFlow(this, product)
    }

    /**
     * With no network, MessageUtils shows the no-internet text and no purchase is attempted. When
     * ThemeManager2 is not ready, the launch is stored as a pending action before initialize is
     * called, so the same product and text are used once setup is done.
     */
    private fun startPurchase(product: String, thank: String) {
        if (!ConnectivityUtil.isConnected()) {
            MessageUtils.showMessage(appContext, getStringRes(StringRes.noInternet))
            return
        }
        if (ThemeManager2.isReady()) {
            launchPurchase(product, thank)
        } else {
            ThemeManager2.setPendingAction { launchPurchase(product, thank) }
            ThemeManager2.initialize(this)
        }
    }

    private fun bindClickListeners() {
        binding.clCoffee.setOnClickListener { onCoffeeRowClicked(it) }
        binding.clBurger.setOnClickListener { onBurgerRowClicked(it) }
        binding.clPizza.setOnClickListener { onPizzaRowClicked(it) }

        binding.btnCoffee.setOnClickListener { onCoffeeDonate(it) }
        binding.btnBurger.setOnClickListener { onBurgerDonate(it) }
        binding.btnPizza.setOnClickListener { onPizzaDonate(it) }

        binding.btnMouse.setOnClickListener { onMouseDonate(it) }
        binding.btnKeyboard.setOnClickListener { onKeyboardDonate(it) }
        binding.btnTable.setOnClickListener { onTableDonate(it) }
        binding.btnChair.setOnClickListener { onChairDonate(it) }
    }

    /**
     * createView inflates the dialog layout with no parent. bindView binds that root again, fills
     * in the thank-you text and wires close to dismissAllowingStateLoss, so dismissing after the
     * activity has saved its state does not throw.
     */
    private fun showThanksDialog(thank: String) {
        FullScreenDialog.newInstance(object : FullScreenDialog.Builder {
            override fun createView(): ConstraintLayout {
                val binding2 =
                    DonateDialogBinding.inflate(
                        LayoutInflater.from(baseContext),
                        null,
                        false
                    )
                return binding2.root
            }

            override fun bindView(v: View, dialogFragFullScreen: FullScreenDialog) {
                val binding2 = DonateDialogBinding.bind(v)
                binding2.tvMessage.text = thank
                binding2.btnClose.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
            }
        }, false, false).show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars. The bars are made transparent only when the
        // edge-to-edge preference is on, and applyInsets runs after setContentView, once clContent
        // exists.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Preferences2.instance().isEdgeToEdge()) {
            WindowInsetsHelper.setTransparentStatusAndNav(window)
        }

        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.clContent)

        // The theme background is started only when it is an AnimationDrawable; otherwise the as?
        // cast yields null and nothing runs.
        binding.root.background = ThemeManager.instance().backgroundDrawable()
        (binding.root.background as? AnimationDrawable)?.start()

        binding.toolbar.tvTitle.text = getString(StringRes.donate)
        binding.toolbar.btnBack.setOnClickListener { onBackClicked(it) }

        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)

        bindClickListeners()
    }
}
