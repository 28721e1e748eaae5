package loader;

/**
 * A loader that goes on loading when asked. Long.MIN_VALUE from minDelay or minBufferedTime
 * means it has nothing pending.
 */
public interface AdLoaderGroup {

    boolean isLoading();

    long minDelay();

    long minBufferedTime();

    /** Returns whether this call changed anything. */
    boolean continueLoading(long time);

    void advanceTime(long time);
}
