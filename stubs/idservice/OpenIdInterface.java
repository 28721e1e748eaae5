// Stand-in for the Heytap OpenID service interface (com.heytap.openid.IOpenID, not served).
package idservice;

import android.os.IInterface;

public interface OpenIdInterface extends IInterface {
}
