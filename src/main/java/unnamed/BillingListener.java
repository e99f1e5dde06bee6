/*
 * Callback interface that receives a Play Billing result and a separate completion signal.
 */
package unnamed;

public interface BillingListener {
     void onBillingResult(com.android.billingclient.api.BillingResult requestContext);

     void onFinished();
}
