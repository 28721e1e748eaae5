// Stand-in for the Heytap OpenID client of the vendor id service (not served): the service
// connection stores the bound OpenID service here and wakes the thread waiting on lock.
package idclient;

import idservice.OpenIdInterface;

public class OpenIdClient {
    public volatile OpenIdInterface service;
    public final Object lock = new Object();
}
