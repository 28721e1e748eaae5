package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * What the ad holders share: the handler that hears their events, each as a SparseArray with the
 * event code under -99999987 and a type marker under -99999985.
 */
public class AdHolder {
    public Function<SparseArray<Object>, Object> resultHandler;

    /** Reports the event with no payload, as the listeners do. Nothing is sent without a handler. */
    void sendEvent(int code) {
        if (resultHandler != null) {
            SparseArray<Object> event = new SparseArray<Object>();
            AdReporter.putEvent(code, event, -99999987, -99999985, Void.class);
            resultHandler.apply(event);
        }
    }

    /** Reports a failed load (60001) with the error under 50006. */
    void sendError(AdError adError) {
        if (resultHandler != null) {
            SparseArray<Object> event = new SparseArray<Object>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new AdErrorHolder(adError));
            resultHandler.apply(event);
        }
    }
}
