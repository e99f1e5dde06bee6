/*
 * Binder stub registered under the in-app review callback descriptor that turns incoming
 * transactions into onResult calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppReviewCallbackStub extends BinderStub implements
    CallbackInterface {
  public InAppReviewCallbackStub() {
    super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Only code 2 is handled: read the Bundle, check for leftover data, call onResult; other codes
    // return false.
    if (code == 2) {
      Bundle bundle = (Bundle) unnamed.ParcelUtils.readParcelable(data, Bundle.CREATOR);
      unnamed.ParcelUtils.checkNoExcess(data);
      onResult(bundle);
      return true;
    }
    return false;
  }
}
