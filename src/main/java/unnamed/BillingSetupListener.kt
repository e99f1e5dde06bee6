/*
 * Handles the outcome of the billing connection setup: on success it starts the product and
 * purchase queries in ThemeManager2, and a disconnection is only logged.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class BillingSetupListener : BillingListener {

    override fun onBillingResult(billingResult: BillingResult) {
        Logger.trace()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.log("Setup Billing Done")

            ThemeManager2.queryProductsFor(ThemeManager2)

            ThemeManager2.queryPurchasesFor(ThemeManager2)
        } else {
            // Without a connection no product result will arrive, so the pending action runs now
            // instead of waiting.
            ThemeManager2.runPendingAction()
        }
    }

    override fun onFinished() {
        Logger.trace()
        Logger.log("Billing client Disconnected")
    }
}
