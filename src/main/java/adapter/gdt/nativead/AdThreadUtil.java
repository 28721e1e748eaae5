package adapter.gdt.nativead;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs GDT SDK work on the main thread. post always queues the work. execute and submit run it at
 * once when the caller is already on the main thread, and queue it otherwise, so a main-thread
 * caller waiting on the future is not left waiting for itself.
 */
public final class AdThreadUtil {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        execute(future);
        return future;
    }
}
