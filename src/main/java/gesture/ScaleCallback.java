package gesture;

/**
 * Told of a pinch: scale by factor about the pivot (px, py).
 */
public interface ScaleCallback {
    void scaleImage(float factor, float px, float py);
}
