package style;

/**
 * How the wheels of an options picker draw the two lines around the selection: across the whole
 * wheel, or around the selected text only.
 */
public enum DividerStyle {
    FILL, WRAP
}
