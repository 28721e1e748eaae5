package progress;

/** Told of a running job's progress. */
public interface ProgressReporter {
    void onProgress(int progress);
}
