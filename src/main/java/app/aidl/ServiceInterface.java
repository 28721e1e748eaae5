package app.aidl;

import android.os.IInterface;

/**
 * The interface a bound service offers through its binder.
 */
public interface ServiceInterface extends IInterface {
}
