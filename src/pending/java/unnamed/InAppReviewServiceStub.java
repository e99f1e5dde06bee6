/*
 * Turns an IBinder into an InAppReviewService. A null binder gives null. A binder whose local
 * interface already implements the service is returned as is. Any other binder is wrapped in a new
 * InAppReviewServiceProxy. The constructor passes null to BinderBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderBase implements InAppReviewService {

    public static InAppReviewService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof InAppReviewService) {
            return (InAppReviewService) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
