/*
 * Binder interface that sends a request, together with a status callback, to the app-indexing
 * service; any call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.firebase.appindexing.internal.zza;
import com.google.firebase.appindexing.internal.zzg;

public interface AppIndexingService extends IInterface {
    zza invokeRequest(IStatusCallback callback, zzg request) throws RemoteException;
}
