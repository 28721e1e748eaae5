// Stand-in for the client proxy of the Heytap OpenID service (not served): it calls the service
// through the remote binder.
package idservice;

import android.os.IBinder;

public class OpenIdProxy implements OpenIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
