package result;

/**
 * The answer of an asynchronous request: whether it succeeded, a message, and the data (null on
 * failure).
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
