/*
 * Wraps an IBinder field so that asBinder returns whatever binder was assigned to it.
 */
package app.aidl;

import android.os.IBinder;

public final class BinderProxy implements ServiceInterface {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return binder;
    }
}
