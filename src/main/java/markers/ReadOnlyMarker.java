package markers;

/**
 * Marks a collection or iterator that offers no changing operations.
 */
public interface ReadOnlyMarker {
}
