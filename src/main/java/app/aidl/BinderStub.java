/*
 * A Binder base for the service interface, holding one constant code that equals zero.
 */
package app.aidl;

import android.os.Binder;

public abstract class BinderStub extends Binder implements ServiceInterface {
    public static final int ZERO_CODE;

    static {
        ZERO_CODE = 0;
    }
}
