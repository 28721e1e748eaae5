package progress;

/** Told of a running job's progress, in percent. */
public interface ProgressCallback {
    void onProgress(int progress);
}
