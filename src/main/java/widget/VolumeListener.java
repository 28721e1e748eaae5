package widget;

/**
 * Told when a VolumeController's progress changes; fromUser is true when the user dragged it.
 */
public interface VolumeListener {
    void onProgressChanged(VolumeController controller, float progress, boolean fromUser);
}
