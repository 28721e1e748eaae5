/*
 * Looks up an identifier provider class by reflection once, when this class is first loaded. It
 * keeps the class, an instance made with its no-argument constructor, and its getOAID(Context)
 * method in static fields.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {

    public static final Class providerClass;

    public static final Method getOaidMethod;

    public static final Object providerInstance;

    static {
        Class<?> clazz = null;
        Object instance = null;
        Method oaidMethod = null;
        try {
            clazz = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = clazz.newInstance();
            // only checked for presence; the results are not kept
            clazz.getMethod("getUDID", Context.class);
            oaidMethod = clazz.getMethod("getOAID", Context.class);
            clazz.getMethod("getVAID", Context.class);
            clazz.getMethod("getAAID", Context.class);
        } catch (Exception exception) {
            // Any exception is logged and ends the lookup, so later fields stay null; a missing
            // getUDID, for example, leaves getOaidMethod null even if getOAID exists.
            Log.e("IdentifierManager", "reflect exception!", exception);
        }

        providerClass = clazz;
        providerInstance = instance;
        getOaidMethod = oaidMethod;
    }

}
