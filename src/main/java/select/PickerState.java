package select;

/**
 * The picture picker's shared settings: one instance, set up by the screen that opens the picker
 * and read by the picker. state is the kind of media to list, mode the selection mode, listener
 * the object that gets the picked items.
 */
public final class PickerState {
    public static PickerState instance;
    public int state;
    public int mode;
    public Object listener;

    /** The flag is not kept: the opener sets state, mode and listener itself. */
    public PickerState(int state, boolean flag) {
        this.state = state;
    }
}
