package media;

/** Told of the media file a job wrote. */
public interface MediaCallback {
    void onSuccess(String path);
}
