/*
 * Drives in-app billing through one shared object: createBillingClient builds the client and
 * connects, and the setup listener then starts queryProductDetails and queryPurchases. Product
 * details land in skuDetailsById, and launchPurchaseFlow needs them before it can start a
 * purchase. Purchases reported by the store go through processPurchases, which consumes them right
 * after a requested purchase and acknowledges them otherwise. Both paths end in
 * notifyPurchaseResult, which tells both callbacks and clears the request flags. Loading purchases
 * fills LanguageConfig's map with owned product ids, then sets purchasesLoaded and fires
 * onPurchasesLoaded.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference
import com.android.billingclient.api.AcknowledgePurchaseParams as AcknowledgeParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams as ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

object ThemeManager2 {

    /**
     * In the code here it is only ever reset to false, together with the other flags, in
     * notifyPurchaseResult.
     */
    @JvmField
    var purchasePending: Boolean = false

    /**
     * Set together with consumeRequested by launchPurchaseFlow; when both are true,
     * processPurchases consumes instead of acknowledging, and notifyPurchaseResult clears both.
     */
    @JvmField
    var purchaseRequested: Boolean = false

    @JvmField
    var consumeRequested: Boolean = false

    /**
     * False while a purchase query is running; onAvailablePurchases sets it to true once the
     * ownership map is filled.
     */
    @JvmField
    var purchasesLoaded: Boolean = false

    /**
     * Called with no arguments after each completed purchase load, so it can fire more than once.
     */
    @JvmField
    var onPurchasesLoaded: (() -> Unit)? = null

    val isPurchasesLoaded: Boolean
        get() = purchasesLoaded

    /**
     * Callbacks receive success, a message that every call here passes as empty, and a response
     * code that notifyPurchaseResult reduces to OK, USER_CANCELED or ERROR; this one stays until
     * setResultCallback replaces it.
     */
    @JvmField
    var globalCallback: ((Boolean, String, Int) -> Unit)? = null

    /**
     * Replaced by launchPurchaseFlow on every launch, even with null, so only the latest
     * purchase's callback hears a result.
     */
    @JvmField
    var purchaseCallback: ((Boolean, String, Int) -> Unit)? = null

    /**
     * Built on first access from ProductIdsProvider and then kept for the object's lifetime.
     */
    val productIds: ArrayList<String> by lazy(ProductIdsProvider)

    @JvmField
    val skuDetailsById: MutableMap<String, SkuDetails> = LinkedHashMap()

    /**
     * Null until createBillingClient runs; every use goes through ?., so billing calls made before
     * that do nothing.
     */
    @JvmField
    var billingClient: BillingClientWrapper? = null

    private var pendingAction: (() -> Unit)? = null

    /**
     * False when there is no client yet.
     */
    fun isReady() = billingClient?.isReady() == true

    /** Runs once, when the products are known or the store turned the connection down. */
    fun setPendingAction(action: (() -> Unit)?) {
        pendingAction = action
    }

    fun runPendingAction() {
        // The field is cleared before the action runs, so each action runs at most once, and an
        // action that sets a new pending action keeps that one.
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    @JvmStatic
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list from the store counts as no purchases, while the logged size stays null.
        val list = purchases ?: emptyList<Purchase>()
        val size = purchases?.size
        Logger.log(size)
        processPurchases(
            billingResult = billingResult,
            purchases = list
        )
    }

    @JvmStatic
    fun queryPurchasesFor(manager: ThemeManager2) {
        manager.queryPurchases()
    }

    @JvmStatic
    fun queryProductsFor(manager: ThemeManager2) {
        manager.queryProductDetails()
    }

    @JvmStatic
    fun onInitialPurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.log("All Purchases: " + purchases?.size)
        Logger.log("All Purchases: $purchases")

        // The history result is only logged; the query for currently owned purchases that follows
        // decides ownership.
        billingClient?.queryPurchases(
            BillingClient.SkuType.INAPP,
            ThemeManager2::onAvailablePurchases
        )
    }

    @JvmStatic
    fun onAvailablePurchases(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        Logger.log("Available Purchases: " + purchases.size)
        // Cleared first so that products no longer owned drop out; an id maps to true only when
        // its purchase is PURCHASED and acknowledged, so a pending purchase maps to false, and if
        // an id appears twice the later purchase wins.
        LanguageConfig.instance.languageMap.clear()
        purchases.forEach { purchase ->
            Logger.log(purchase)
            purchase.skus.forEach { productId ->
                LanguageConfig.instance.languageMap[productId] =
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
            }
        }

        refreshPremiumState()

        // The flag is set before the callback runs, so the callback already sees isPurchasesLoaded
        // as true.
        purchasesLoaded = true
        onPurchasesLoaded?.let { callback -> callback() }
    }

    @JvmStatic
    fun onConsumeResult(billingResult: BillingResult, purchaseToken: String) {
        // The purchase token is not used; only the response code is passed on.
        val responseCode = billingResult.responseCode
        Logger.log(responseCode)
        // receive billing result when process finished
        responseCode.let(::notifyPurchaseResult)
    }

    @JvmStatic
    fun onAcknowledgeResult(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Logger.log("Result Code: $responseCode, Msg: $debugMessage")

        responseCode.let(::notifyPurchaseResult)
    }

    @JvmStatic
    fun onProductDetailsResult(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        Logger.log("Available Products: " + skuDetails?.size)
        skuDetailsById.clear()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetails.isNullOrEmpty()) {
            skuDetails.forEach { skuDetail ->
                skuDetailsById[skuDetail.sku] = skuDetail
            }
        }
        // Runs on a failed query too, so a waiting action still runs once a result arrives.
        runPendingAction()
    }

    fun setResultCallback(callback: ((Boolean, String, Int) -> Unit)?) {
        globalCallback = callback
    }

    fun createBillingClient(context: Context?) {
        // Store updates go to onPurchasesUpdated; the connection starts right away, and its
        // outcome reaches BillingSetupListener.
        billingClient = BillingClientWrapper.newBuilder(context).setListener(ThemeManager2::onPurchasesUpdated).enablePendingPurchases()
            .build()

        startConnection()
    }

    fun startConnection() {
        billingClient?.startConnection(BillingSetupListener())
    }

    fun queryPurchases() {
        Logger.trace()

        // Cleared so that isPurchasesLoaded reads false until onAvailablePurchases finishes this
        // round.
        purchasesLoaded = false

        // Purchase history is queried first; its callback then asks for the purchases owned now.
        billingClient?.queryPurchaseHistory(
            BillingClient.SkuType.INAPP,
            ThemeManager2::onInitialPurchases
        )
    }

    fun consumePurchase(purchase: Purchase) {
        Logger.trace()

        val purchaseState = purchase.purchaseState

        // check purchase status
        when (purchaseState) {
            // Only a PURCHASED purchase is consumed; any other state, such as pending, reports
            // ERROR at once.
            Purchase.PurchaseState.PURCHASED -> {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // The outcome reaches the callbacks through onConsumeResult.
                billingClient?.consume(consumeParams, ThemeManager2::onConsumeResult)
            }

            else -> notifyPurchaseResult(BillingClient.BillingResponseCode.ERROR)
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseState = purchase.purchaseState

        Logger.log(purchaseState)

        // check purchase status
        when (purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Acknowledge only purchases that are not acknowledged yet.
                when (purchase.isAcknowledged) {
                    // For an already acknowledged purchase notifyPurchaseResult is not called, so
                    // no callback fires and the flags stay as they are.
                    true -> {
                        // Already acknowledged: nothing to do
                    }

                    false -> {
                        // Purchase was not acknowledged.
                        val ackPurchaseParams = AcknowledgeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        billingClient?.acknowledgePurchase(
                            ackPurchaseParams,
                            ThemeManager2::onAcknowledgeResult
                        )
                    }
                }
            }

            else -> notifyPurchaseResult(BillingClient.BillingResponseCode.ERROR)
        }
    }

    fun processPurchases(billingResult: BillingResult, purchases: List<Purchase>) {
        Logger.log(billingResult.responseCode)
        purchases.forEach { purchase ->
            when {
                // Both flags are set only by launchPurchaseFlow; a non-PURCHASED entry clears them
                // at once through notifyPurchaseResult, so later entries in the same list are
                // acknowledged instead of consumed.
                purchaseRequested && consumeRequested -> {
                    consumePurchase(purchase)
                }

                else -> {
                    acknowledgePurchase(purchase)
                }
            }
        }
    }

    fun initialize(activity: Activity) {
        Logger.trace()
        createBillingClient(activity)
    }

    fun refreshPremiumState() {
        val connectivityUtil = ConnectivityUtil.instance
        Logger.log(connectivityUtil.checkStatus())
        connectivityUtil.checkStatus()
    }

    fun launchPurchaseFlow(
        activity: Activity,
        product: String,
        callback: ((Boolean, String, Int) -> Unit)? = null
    ) {
        Logger.log(product)

        // The flags are set before the product lookup, so an unknown product returns early with
        // them still set until the next notifyPurchaseResult.
        purchaseRequested = true
        consumeRequested = true

        val skuDetails = skuDetailsById[product]
        purchaseCallback = callback

        // Happens when product details have not loaded yet or the store did not return this id;
        // the user sees a toast and no callback is called.
        if (skuDetails == null) {
            val msg = activity.getString(StringRes.purchase_unavailable)
            Toaster.show(activity, msg)
            return
        }

        val productDetailsParamsList = ProductDetailsParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // Launch the billing flow
        val billingResult = billingClient?.launchBillingFlow(activity, productDetailsParamsList)?.responseCode

        // Only the launch response code is logged; the purchase outcome arrives later through
        // onPurchasesUpdated.
        Logger.log(billingResult)
    }

    fun notifyPurchaseResult(responseCode: Int) {
        Logger.log(responseCode)

        // Any code other than OK or USER_CANCELED reaches the callbacks as ERROR, e.g.
        // ITEM_ALREADY_OWNED arrives as false, an empty message and ERROR; the global callback is
        // always called before the per-purchase one.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                globalCallback?.let { it(true, "", responseCode) }
                purchaseCallback?.let { it(true, "", responseCode) }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                globalCallback?.let { it(false, "", BillingClient.BillingResponseCode.USER_CANCELED) }
                purchaseCallback?.let { it(false, "", BillingClient.BillingResponseCode.USER_CANCELED) }
            }

            else -> {
                globalCallback?.let { it(false, "", BillingClient.BillingResponseCode.ERROR) }
                purchaseCallback?.let { it(false, "", BillingClient.BillingResponseCode.ERROR) }
            }
        }

        // Reset after every result, so the next store update is acknowledged unless a new purchase
        // is launched first.
        purchasePending = false
        purchaseRequested = false
        consumeRequested = false
    }

    fun queryProductDetails() {
        Logger.trace()

        // Requests INAPP details for every id from ProductIdsProvider; the results go to
        // onProductDetailsResult.
        val paramsBuilder = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.INAPP)

        billingClient?.querySkuDetails(paramsBuilder.build(), ThemeManager2::onProductDetailsResult)
    }

    fun setPurchasesLoadedCallback(callback: (() -> Unit)?) {
        onPurchasesLoaded = callback
    }

    /** The audio file another app asked to play, kept by ThemeProvider.playFile. */
    fun getSongFile(): java.io.File? = ThemeProvider.songFile

    /** The main screen's current background, as the presenter last set it; held weakly, as its view holds it. */
    private var background: WeakReference<Drawable>? = null

    /**
     * Null after setBackground(null) or once the drawable has been garbage-collected.
     */
    val currentBackground: Drawable?
        get() = background?.get()

    fun setBackground(drawable: Drawable?) {
        background = drawable?.let { WeakReference(it) }
    }

    /** Reads the stored theme again, so changes made on other screens reach the main screen. */
    fun refreshAnimated(context: Context) = ThemeManager.init(context)

    /** When the context is the main activity, it paints its system bars in the theme colours. */
    fun applyColors(context: Context) {
        (context as? ActivityHolder)?.updateColors()
    }
}
