package w0;

import android.os.IBinder;
import android.os.IInterface;

/*
 * Stand-in for the Play services binder proxy base class that WearableListenerProxy extends: it
 * holds the remote binder that the proxy's calls are sent through.
 */
public abstract class a_2 implements IInterface {
    private final IBinder remote;

    /** The proxy writes the descriptor into each call itself, so only the binder is kept. */
    protected a_2(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
