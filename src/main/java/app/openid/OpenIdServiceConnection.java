/*
 * Sets the shared client's service when the bound service connects and clears it on disconnect. On
 * connect it uses a same-process interface when one exists, otherwise it wraps the binder in a
 * proxy. It then notifies the client's lock so a thread waiting there can read the service.
 */
package app.openid;

import idclient.OpenIdClient;

import idservice.OpenIdInterface;
import idservice.OpenIdProxy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdClient holder;

    public OpenIdServiceConnection(OpenIdClient holder) {
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        OpenIdClient holder = this.holder;
        OpenIdInterface openId = null;
        if (service == null) {
            holder.service = null;
        } else {
            IInterface local = service.queryLocalInterface("com.heytap.openid.IOpenID");
            // A null or foreign local interface means calls must go through a proxy that holds the
            // raw binder.
            if (local == null || !(local instanceof OpenIdInterface)) {
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = service;
                openId = proxy;
            } else {
                openId = (OpenIdInterface) local;
            }

            holder.service = openId;
        }
        // wake the thread waiting for the connection
        synchronized (this.holder.lock) {
            this.holder.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.holder.service = null;
    }
}
