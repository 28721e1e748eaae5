package filters;

/**
 * One entry of the video editor's filter list: its name and the filter it applies.
 */
public class FilterItem {
    public final String name;
    public final String filter;

    public FilterItem(String name, String filter) {
        this.name = name;
        this.filter = filter;
    }
}
