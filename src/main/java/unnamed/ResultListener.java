/*
 * Callback that receives a billing library BillingResult together with a purchase token string.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface ResultListener {
    void onResult(BillingResult billingResult, String purchaseToken);
}
