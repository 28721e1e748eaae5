package adapter.gdt.nativead;

import com.blankj.utilcode.util.ThreadUtils;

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
        ThreadUtils.getMainHandler().post(task);
    }

    public static void execute(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        execute(future);
        return future;
    }
}
