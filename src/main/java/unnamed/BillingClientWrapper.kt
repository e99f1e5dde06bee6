/*
 * Builds a Play Billing client and forwards its calls, turning the library's listener interfaces
 * into Kotlin lambdas. A caller builds it with setListener and enablePendingPurchases, calls
 * startConnection, and makes the other calls once connected. The outcome of a launched billing
 * flow arrives through the listener given to setListener, not as the return value of
 * launchBillingFlow. Callbacks run wherever the billing library delivers them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/** The store's billing client, with its results handed to Kotlin callbacks. */
class BillingClientWrapper private constructor(private val client: BillingClient) {

    class Builder(context: Context?) {
        /**
         * A null context fails here with IllegalArgumentException, before the billing library sees
         * it.
         */
        private val builder = BillingClient.newBuilder(requireNotNull(context))

        /**
         * The billing library will not build a client without a purchases listener; this one
         * receives the results of purchase flows.
         */
        fun setListener(listener: (BillingResult, List<Purchase>?) -> Unit) =
            apply { builder.setListener { result, purchases -> listener(result, purchases) } }

        /**
         * Pending purchase support is enabled for one-time products only, and the billing library
         * will not build a client without it.
         */
        fun enablePendingPurchases() =
            apply { builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()) }

        fun build() = BillingClientWrapper(builder.build())
    }

    companion object {
        /**
         * Lets Java callers write BillingClientWrapper.newBuilder(context) without going through
         * Companion.
         */
        @JvmStatic
        fun newBuilder(context: Context?) = Builder(context)
    }

    fun isReady() = client.isReady

    fun startConnection(listener: BillingListener) {
        client.startConnection(object : BillingClientStateListener {
            // Setup success or failure arrives as a BillingResult. A later disconnect calls
            // onFinished, after which the connection has to be started again.
            override fun onBillingSetupFinished(billingResult: BillingResult) = listener.onBillingResult(billingResult)

            override fun onBillingServiceDisconnected() = listener.onFinished()
        })
    }

    fun queryPurchases(type: String, callback: (BillingResult, List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // The list passes through as the library gives it; an OK result with an empty list means
        // there are no purchases of that type.
        client.queryPurchasesAsync(params) { result, purchases -> callback(result, purchases) }
    }

    /** History records carry the purchase's json and signature, so they are handed on as purchases. */
    fun queryPurchaseHistory(type: String, callback: (BillingResult, List<Purchase>?) -> Unit) {
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()
        // A null record list passes through as null; each record becomes a Purchase built from its
        // JSON and signature.
        client.queryPurchaseHistoryAsync(params) { result, records ->
            callback(result, records?.map { Purchase(it.originalJson, it.signature) })
        }
    }

    fun consume(params: ConsumeParams, callback: (BillingResult, String) -> Unit) {
        // The token handed back is the token of the purchase that was consumed.
        client.consumeAsync(params) { result, token -> callback(result, token) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, callback: (BillingResult) -> Unit) {
        client.acknowledgePurchase(params) { result -> callback(result) }
    }

    /**
     * The result only says whether the flow could start; what the user bought arrives later
     * through the purchases listener.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    fun querySkuDetails(params: SkuDetailsParams, callback: (BillingResult, List<SkuDetails>?) -> Unit) {
        client.querySkuDetailsAsync(params) { result, details -> callback(result, details) }
    }
}
