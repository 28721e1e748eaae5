package tasks;

/** Told when a task succeeds, with its result. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
