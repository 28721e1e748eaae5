/*
 * Holds one shared client, created when this class first loads.
 */
package app.openid;

import idclient.OpenIdClient;

public abstract class OpenIdHolder {
    public static final OpenIdClient connectionHolder = new OpenIdClient();
}
