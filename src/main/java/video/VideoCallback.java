package video;

/**
 * Progress and result of a video conversion, reported on the main thread.
 */
public interface VideoCallback {
    void onSuccess(String outPath);

    void onProgress(int progress);

    void onFailure();
}
