package filters;

/**
 * One entry of the video editor's filter list, shown by its name.
 */
public class FilterItem {
    public final String name;

    public FilterItem(String name) {
        this.name = name;
    }
}
