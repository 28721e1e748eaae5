/*
 * Records what the adapter code under test does to an ad and what it reports to the host. ad()
 * builds a dynamic proxy for NativeUnifiedADData. The proxy logs each method name in calls, keeps
 * that method's latest arguments in args and returns whatever answers holds for the name. host
 * appends every event array it receives to events, and codes() reads one key back out of each
 * event in arrival order. sparse and binder build the SparseArray and Bridge inputs that the tests
 * pass to the adapters.
 */
package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Plays the ad network (a recording ad) and the host (a recording callback) in the Ad tests. */
final class AdFakes {
    final List<String> calls = new ArrayList<>();
    /**
     * Keyed by method name, so a second call to the same method overwrites the arguments of the
     * first.
     */
    final Map<String, Object[]> args = new HashMap<>();
    /**
     * A method with no entry here gets null back; for a method declared to return a primitive, the
     * proxy then throws NullPointerException.
     */
    final Map<String, Object> answers = new HashMap<>();
    final List<SparseArray<Object>> events = new ArrayList<>();
    /**
     * Returns the result of List.add, so the host answers every event with true.
     */
    final Function<SparseArray<Object>, Object> host = event -> events.add(event);

    List<Object> codes() {
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> event : events) {
            codes.add(event.get(-99999987));
        }
        return codes;
    }

    NativeUnifiedADData ad() {
        return (NativeUnifiedADData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{NativeUnifiedADData.class}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Object methods are answered here so they never reach calls: equals is identity,
                // hashCode is 1 and toString is "ad".
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 1 : "ad";
            }
            calls.add(m.getName());
            args.put(m.getName(), a);
            return answers.get(m.getName());
        });
    }

    /**
     * Takes alternating Integer keys and values; an odd count fails on the last key with
     * ArrayIndexOutOfBoundsException, and a key that is not an Integer fails the cast.
     */
    static SparseArray<Object> sparse(Object... keysAndValues) {
        SparseArray<Object> array = new SparseArray<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            array.put((Integer) keysAndValues[i], keysAndValues[i + 1]);
        }
        return array;
    }

    /** The host's view binder: a Bridge whose values hold the view ids. */
    static Bridge binder(int mediaViewId, int callToActionId) {
        // call always returns null; the binder's data comes only from values(), which builds a new
        // ValueSet each time it is asked.
        return new Bridge() {
            public Object call(int functionId, ValueSet values, Class returnType) {
                return null;
            }

            public ValueSet values() {
                return new ValueSet(sparse(MediationViewBinder.KEY_MEDIA_VIEW_ID, mediaViewId, MediationViewBinder.KEY_CALL_TO_ACTION_ID, callToActionId));
            }
        };
    }
}
