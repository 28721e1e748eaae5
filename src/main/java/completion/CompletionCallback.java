package completion;

/** Told when a job ends: with its output path on success, or of its failure. */
public interface CompletionCallback {
    void onSuccess(String path);

    void onFailure();
}
