package dialogcallback;

/**
 * Set on the format dialog by the format screen; when set, closing the dialog also closes the
 * video picker and the screen it holds.
 */
public interface FormatListener {
}
