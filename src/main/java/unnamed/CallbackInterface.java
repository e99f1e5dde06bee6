package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/*
   Binder interface that receives a Bundle.
 */
public interface CallbackInterface extends IInterface {
  /**
   * Called once for each Bundle sent through this binder interface.
   */
  void send(Bundle bundle);
}
