package picker;

/**
 * Told when the item at position of a media grid is tapped.
 */
public interface MediaItemClickListener {
    void onItemSelected(int position, Object item);
}
