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

    /** Reports the click (60004). */
    public void notifyClicked() {
        sendEvent(60004);
    }

    /** Reports the event with no payload, as the listeners do. Nothing is sent without a handler. */
    void sendEvent(int code) {
        if (resultHandler != null) {
            SparseArray<Object> event = new SparseArray<Object>();
            AdReporter.putEvent(code, event, -99999987, -99999985, Void.class);
            resultHandler.apply(event);
        }
    }

    /** Reports the holder's failed load. */
    public static void notifyError(AdHolder holder, AdError adError) {
        sendError(holder.resultHandler, adError);
    }

    /** Reports a failed load (60001) with the error under 50006. Nothing is sent without a handler. */
    public static void sendError(Function<SparseArray<Object>, Object> handler, AdError adError) {
        if (handler != null) {
            SparseArray<Object> event = new SparseArray<Object>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new AdErrorHolder(adError));
            handler.apply(event);
        }
    }
}
