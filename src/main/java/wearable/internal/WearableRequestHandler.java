/*
 * Declares three calls to the wearable service that may fail with RemoteException, each taking a
 * WearableCallbacks object for results to be delivered through.
 */
package wearable.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface WearableRequestHandler extends IInterface {
    public void registerCallbacks(WearableCallbacks callbacks, t_2 connectionInfo)
            throws RemoteException;

    public void sendMessage(WearableCallbacks callbacks, String remoteTransport, String path,
            byte[] rawData) throws RemoteException;

    public void unregisterCallbacks(WearableCallbacks callbacks) throws RemoteException;
}
